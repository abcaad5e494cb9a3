/*
 * Stateless helpers for building strings, reading and comparing widget text, logging and small
 * integer and float arithmetic; the object has no fields, so calls share no state and need no
 * order. Helpers that take a caller's StringBuilder append to it and usually return its whole
 * contents, so text from earlier calls stays in the result. Wherever a leading Int goes into
 * StringBuilder(n), it only sets the initial capacity and never appears in the output. Text
 * readers trim every character at or below a space, and equality checks ignore case.
 */
package com.android.tools.r8

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.JsonReader
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.elsaro.trainerapp.application.AppApplication
import com.elsaro.trainerapp.utils.AppLog
import com.elsaro.trainerapp.utils.AppPrefs
import com.elsaro.trainerapp.utils.CommonUtils
import com.elsaro.trainerapp.utils.CustomInputLayout
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity

import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale


import org.xmlpull.v1.XmlPullParser

/** Shared helpers for string building, view text checks, logging and small arithmetic. */
object StringOps {
    /**
     * A null String? operand is rendered as the text "null" by Kotlin's nullable plus, as in every
     * concat helper here.
     */
    fun concatWithInt(prefix: String?, num: Int, suffix: String?): String = prefix + num + suffix
    /**
     * JvmStatic lets Java callers use StringOps.getChildHeightFromEnd directly; helpers without it
     * need StringOps.INSTANCE from Java.
     */
    @JvmStatic
    fun getChildHeightFromEnd(scrollView: NestedScrollView, index: Int): Int =
        scrollView.getChildAt(scrollView.childCount + index).measuredHeight
    fun concatTwoInts(s1: String?, n1: Int, s2: String?, n2: Int): String = s1 + n1 + s2 + n2
    /**
     * StringBuilder.append of a null String writes "null", so a null a or b still adds four
     * characters.
     */
    fun appendStringLongString(sb: StringBuilder, a: String?, num: Long, b: String?) {
        sb.append(a).append(num).append(b)
    }
    fun concatLong(s: String?, value: Long): String = s + value
    fun appendFourStrings(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a).append(b).append(c).append(d)
    }
    fun concatUri(prefix: String?, uri: Uri?): String = prefix + uri
    /**
     * The list receives the whole builder contents, not just the formatted number: with sb holding
     * "x=" and value 1.5 formatted as "1.5", the list gets "x=1.5".
     */
    fun formatAndAddToList(fmt: DecimalFormat, value: Double, sb: StringBuilder, list: ArrayList<String>) {
        sb.append(fmt.format(value))
        list.add(sb.toString())
    }
    fun concatFragment(s1: String?, frag: Fragment?, s2: String?): String = s1 + frag + s2
    fun addFourToSet(set: HashSet<String>, a: String, b: String, c: String, d: String) {
        set.add(a)
        set.add(b)
        set.add(c)
        set.add(d)
    }
    fun concatObject(s: String?, obj: Any?): String = s + obj
    @JvmStatic
    fun isTextEmpty(editText: EditText): Boolean =
        TextUtils.isEmpty(editText.text.toString())
    @JvmStatic
    fun concatStrings(a: String?, b: String?): String = a + b
    /**
     * Trimming first makes text of only spaces, tabs or newlines count as empty, unlike
     * isTextEmpty.
     */
    @JvmStatic
    fun isTrimmedTextBlank(editText: EditText): Boolean =
        TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })
    fun concatThreeStrings(a: String?, b: String?, c: String?): String = a + b + c
    /**
     * equals with ignoreCase returns false for a null value, since the widget text is never null
     * after toString.
     */
    @JvmStatic
    fun textEqualsIgnoreCase(editText: EditText, value: String?): Boolean =
        editText.text.toString().equals(value, ignoreCase = true)
    fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
    @JvmStatic
    fun trimmedTextEqualsIgnoreCase(editText: EditText, value: String?): Boolean =
        editText.text.toString().trim { it <= ' ' }.equals(value, ignoreCase = true)
    /**
     * The spinner must have a selection; selectedItem is read without a null check.
     */
    @JvmStatic
    fun spinnerSelectionEquals(spinner: Spinner, value: String?): Boolean =
        spinner.selectedItem.toString().equals(value, ignoreCase = true)
    fun appendIntAndChar(sb: StringBuilder, num: Int, ch: Char): String =
        sb.append(num).append(ch).toString()
    @JvmStatic
    fun viewTextEqualsIgnoreCase(textView: TextView, value: String?): Boolean =
        textView.text.toString().equals(value, ignoreCase = true)
    fun appendIntAndString(sb: StringBuilder, num: Int, s: String?): String =
        sb.append(num).append(s).toString()
    /**
     * A null s becomes "null" through toString, so lengthPlusOffset(null, 2) returns 6.
     */
    fun lengthPlusOffset(s: String?, offset: Int): Int = s.toString().length + offset
    fun appendTwoStrings(sb: StringBuilder, a: String?, b: String?): String =
        sb.append(a).append(b).toString()
    fun resourceStringEquals(app: AppApplication, resId: Int, value: String?): Boolean =
        app.resources.getString(resId).equals(value, ignoreCase = true)
    fun appendThreeStrings(sb: StringBuilder, a: String?, b: String?, c: String?): String =
        sb.append(a).append(b).append(c).toString()
    fun activityResourceStringEquals(activity: AppHomePageActivity, resId: Int, value: String?): Boolean =
        activity.resources.getString(resId).equals(value, ignoreCase = true)
    fun appendFormattedNumber(fmt: DecimalFormat, value: Double, sb: StringBuilder, extra: String?): String =
        sb.append(fmt.format(value)).append(extra).toString()
    /**
     * A null locale makes String.format apply no localization.
     */
    fun appendFormatted(locale: Locale?, fmt: String, args: Array<Any?>, sb: StringBuilder): String =
        sb.append(String.format(locale, fmt, *args)).toString()
    fun appendPositionDescription(parser: XmlPullParser, sb: StringBuilder, s: String?): String =
        sb.append(parser.positionDescription).append(s).toString()
    /**
     * Row-major index with rows counted from n: i=5, n=2, width=10, j=3 gives 3*10+3 = 33.
     */
    fun computeLinearIndex(i: Int, n: Int, width: Int, j: Int): Int = (i - n) * width + j
    fun newBuilderWithChar(ch: Char): StringBuilder = StringBuilder().append(ch)
    /**
     * Capacity only sizes the buffer; the result holds a, num and b.
     */
    fun newBuilderWithCapacityAndLong(capacity: Int, a: String?, num: Long, b: String?): StringBuilder =
        StringBuilder(capacity).append(a).append(num).append(b)
    fun newBuilderWithCapacityAndFour(capacity: Int, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        StringBuilder(capacity).append(a).append(b).append(c).append(d)
    @JvmStatic
    fun newBuilderFrom(s: String?): StringBuilder = StringBuilder().append(s)
    fun newBuilderFromIntAndString(a: String?, num: Int, b: String?): StringBuilder =
        StringBuilder().append(a).append(num).append(b)
    fun newBuilderFromMixed(a: String?, n1: Int, b: String?, n2: Int, c: String?): StringBuilder =
        StringBuilder().append(a).append(n1).append(b).append(n2).append(c)
    /**
     * Throws NumberFormatException when the trimmed text is empty or not a number.
     */
    fun parseTrimmedDouble(editText: EditText): Double =
        editText.text.toString().trim { it <= ' ' }.toDouble()
    fun newBuilderConcat(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
    fun addLayoutDoubleValue(layout: CustomInputLayout, value: Double): Double =
        layout.doubleValue + value
    @JvmStatic
    fun newBuilderConcatThree(a: String?, b: String?, c: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c)
    /**
     * The sum and product use Int arithmetic and wrap around on overflow.
     */
    fun hashCodeTimes(s: String, num: Int, n: Int): Int = (s.hashCode() + num) * n
    /**
     * Inflates with the parent's context; when attachToRoot is true and root is given, inflate
     * returns root rather than the new view.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(resId, root, attachToRoot)
    /**
     * The index is meant to be negative so it counts from the end: with 3 children, -1 gives child
     * 2; outside -childCount..-1 getChildAt yields null.
     */
    @JvmStatic
    fun getChildFromEnd(scrollView: NestedScrollView, index: Int): View? =
        scrollView.getChildAt(scrollView.childCount + index)
    /**
     * Multiplies before dividing, and division truncates: 7*3/2+1 gives 21/2 = 10, then 11; a zero
     * denominator throws ArithmeticException.
     */
    fun scaleAndOffset(a: Int, numerator: Int, denominator: Int, offset: Int): Int =
        a * numerator / denominator + offset
    /**
     * An offset of 1 gives the last element; 0 or more than size throws IndexOutOfBoundsException.
     */
    fun getElementFromEnd(list: List<Any?>, offset: Int): Any? = list[list.size - offset]
    /**
     * The returned format is not linked to cal; it uses the default locale, and an invalid pattern
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun setCalendarAndCreateFormat(cal: Calendar, field: Int, value: Int, pattern: String): SimpleDateFormat {
        cal.set(field, value)
        return SimpleDateFormat(pattern)
    }
    /**
     * n1 is only the builder capacity, so (16, "a", 2) returns "a2"; a negative n1 throws.
     */
    fun concatIntStringInt(n1: Int, s: String?, n2: Int): String =
        StringBuilder(n1).append(s).append(n2).toString()
    /**
     * Replaces any list already under key, storing the reference to value, then starts a fresh
     * list of capacity n holding only s.
     */
    fun putAndCreateList(key: Int, map: HashMap<Int, ArrayList<String>>, value: ArrayList<String>, n: Int, s: String): ArrayList<String> {
        map[key] = value
        return ArrayList<String>(n).apply { add(s) }
    }
    fun concatIntStringIntString(n1: Int, s1: String?, n2: Int, s2: String?): String =
        StringBuilder(n1).append(s1).append(n2).append(s2).toString()
    /**
     * item is added before value is put, so when list and value are the same object the map entry
     * already holds item.
     */
    fun addAndPutList(
        list: ArrayList<String>,
        item: String,
        key: Int,
        map: HashMap<Int, ArrayList<String>>,
        value: ArrayList<String>,
        n: Int
    ): ArrayList<String> {
        list.add(item)
        map[key] = value
        return ArrayList<String>(n)
    }
    fun concatFiveMixed(n1: Int, s1: String?, n2: Int, s2: String?, n3: Int): String =
        StringBuilder(n1).append(s1).append(n2).append(s2).append(n3).toString()
    fun concatIntStringLongString(n1: Int, s1: String?, value: Long, s2: String?): String =
        StringBuilder(n1).append(s1).append(value).append(s2).toString()
    fun logWarnWithMessage(n: Int, s: String?, v: Int, tag: String?) {
        Log.w(tag, StringBuilder(n).append(s).append(v).toString())
    }
    fun concatIntTwoStrings(n: Int, a: String?, b: String?): String =
        StringBuilder(n).append(a).append(b).toString()
    fun logWarnTwoStrings(n: Int, a: String?, b: String?, tag: String?) {
        Log.w(tag, StringBuilder(n).append(a).append(b).toString())
    }
    /**
     * With value 5, offset 1, multiplier 2, base 3 the result is (5-1)*2+3 = 11.
     */
    fun scaleFloat(value: Float, offset: Float, multiplier: Float, base: Float): Float =
        (value - offset) * multiplier + base
    fun logWarnThreeStrings(n: Int, a: String?, b: String?, c: String?, tag: String?) {
        Log.w(tag, StringBuilder(n).append(a).append(b).append(c).toString())
    }
    fun concatIntThreeStrings(n: Int, a: String?, b: String?, c: String?): String =
        StringBuilder(n).append(a).append(b).append(c).toString()
    /**
     * Each key kN gets vN. A repeated key keeps the last value.
     */
    fun putFourEntries(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
        // Puts run from k1 to k4, which is why the last of repeated keys wins.
        map[k1] = v1
        map[k2] = v2
        map[k3] = v3
        map[k4] = v4
    }
    fun concatIntFourStrings(n: Int, a: String?, b: String?, c: String?, d: String?): String =
        StringBuilder(n).append(a).append(b).append(c).append(d).toString()
    /**
     * The colour is resolved from ctx's resources while the toast is shown with source; a missing
     * colorRes throws Resources.NotFoundException.
     */
    @JvmStatic
    fun showColoredToast(ctx: Context, colorRes: Int, source: Context, msg: String, duration: Int) {
        CommonUtils.showColoredToast(source, msg, duration, ctx.resources.getColor(colorRes))
    }
    /**
     * The reader must be positioned on a property name inside an object; otherwise nextName throws
     * IllegalStateException.
     */
    @Throws(IOException::class)
    fun readJsonName(reader: JsonReader): String {
        return reader.nextName()
    }
    @JvmStatic
    fun trimmedTextLength(editText: EditText): Int =
        editText.text.toString().trim { it <= ' ' }.length
    @JvmStatic
    fun getTrimmedText(editText: EditText): String =
        editText.text.toString().trim { it <= ' ' }
    /**
     * No new-task flag is set, so context should be an Activity for startActivity to succeed.
     */
    fun startActivityWithExtra(context: Context, activityClass: Class<*>, key: String?, value: String?) {
        val intent = Intent(context, activityClass)
        intent.putExtra(key, value)
        context.startActivity(intent)
    }
    fun getTrimmedTextView(textView: TextView): String =
        textView.text.toString().trim { it <= ' ' }
    /**
     * Uses the runtime class name, so a subclass of an activity reports its own name.
     */
    @JvmStatic
    fun reportErrorWithClassName(context: Context, error: String) {
        CommonUtils.postApiErrorForClass(error, context.javaClass.name)
    }
    /**
     * The error is posted before the throwable's localized message, which may be null, is logged.
     */
    @JvmStatic
    fun reportErrorAndLog(context: Context, error: String, throwable: Throwable) {
        CommonUtils.postApiErrorForClass(error, context.javaClass.name)
        AppLog.logError(throwable.localizedMessage)
    }
    fun appendPrefString(prefs: AppPrefs, key: String, default: String, sb: StringBuilder, extra: String?): String =
        sb.append(prefs.getString(key, default)).append(extra).toString()
    /**
     * itemId must exist in the menu, since findItem's result is used without a null check.
     */
    @JvmStatic
    fun setMenuItemVisible(menu: PopupMenu, itemId: Int, visible: Boolean) {
        menu.menu.findItem(itemId).isVisible = visible
    }
    fun appendClassName(clazz: Class<*>, sb: StringBuilder): String = sb.append(clazz.name).toString()
    /**
     * Copies the text as it is now; later edits to the view do not reach the intent.
     */
    @JvmStatic
    fun putTextExtra(textView: TextView, intent: Intent, key: String?) {
        intent.putExtra(key, textView.text.toString())
    }
    fun appendClassNameWithSuffix(clazz: Class<*>, sb: StringBuilder, suffix: String?): String =
        sb.append(clazz.name).append(suffix).toString()
    /**
     * Returns nothing, unlike appendClassNameWithSuffix; the caller reads sb for the result.
     */
    fun appendClassNameAndSuffix(clazz: Class<*>, sb: StringBuilder, suffix: String?) {
        sb.append(clazz.name).append(suffix)
    }
    fun concatChar(s: String?, ch: Char): String = s + ch
    /**
     * Float division by zero does not throw; it yields Infinity or NaN.
     */
    fun divideScaleOffset(value: Float, offset: Float, divisor: Float, base: Float): Float =
        (value - offset) / divisor + base
    fun printConcatenated(prefix: String?, suffix: String?, out: java.io.PrintStream) {
        out.println(prefix + suffix)
    }
    fun concatCharAndString(prefix: String?, ch: Char, suffix: String?): String = prefix + ch + suffix
    /**
     * Both parts go into one concatenation before Log.d, so a null prefix or suffix is logged as
     * "null".
     */
    @JvmStatic
    fun logDebugConcat(prefix: String?, suffix: String?, tag: String?) {
        Log.d(tag, prefix + suffix)
    }
    fun concatInt(s: String?, value: Int): String = s + value
}
