/*
 * Turns library objects and plain strings into text, builders, exceptions or bytes in a buffer,
 * with one short function per case on a stateless object. Each function either builds a new
 * StringBuilder or String from its arguments, or appends to a builder the caller passes in and
 * returns that builder's whole text. Nothing is kept between calls, so the functions can be called
 * in any order.
 */
package com.android.tools.r8

import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.c3
import com.google.firebase.crashlytics.internal.b
import com.googlecode.mp4parser.RequiresParseDetailAspect
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.c
import kotlin.reflect.jvm.internal.impl.metadata.l1
import kotlin.reflect.jvm.internal.impl.types.model.g
import kotlin.reflect.jvm.internal.impl.types.model.i
import org.threeten.bp.temporal.p

/**
 * The outline helpers of StringOps that reach into minified internals of libraries (kotlin-reflect,
 * ExoPlayer, Crashlytics, mp4parser, threetenbp, RecyclerView's package-private members). Nothing
 * in the app calls them; they stay out of the build (see README).
 */
object LibraryOutlines {
    /**
     * Kotlin's nullable plus writes a null s or a null temporal as "null", so the result is never
     * null.
     */
    fun concatTemporal(s: String?, temporal: p?): String = s + temporal
    /**
     * A null result from d(key) is turned into IllegalStateException carrying message, so callers
     * never see null.
     */
    fun getNonNullBoolean(map: c, key: Int, message: String): Boolean =
        map.d(key) ?: throw IllegalStateException(message)
    /**
     * sb is changed in place and its whole content is returned, so text already in it comes back
     * too and the caller's builder keeps the addition.
     */
    fun appendTypeName(type: g, sb: StringBuilder): String = sb.append(type::class).toString()
    fun appendTypeNameI(type: i, sb: StringBuilder): String = sb.append(type::class).toString()
    /**
     * A null a, type or b is appended as the text "null" rather than skipped.
     */
    fun newBuilderWithType(a: String?, type: g?, b: String?): StringBuilder =
        StringBuilder().append(a).append(type).append(b)
    fun newBuilderWithTypeName(a: String?, type: i?, b: String?): StringBuilder =
        StringBuilder().append(a).append(type).append(b)
    /**
     * StringBuilder(Int) treats v1 as the initial capacity, not text, so v1 never appears in the
     * message; only msg followed by v2 does.
     */
    fun createExceptionWithMessage(v1: Int, msg: String?, v2: Int, cause: Throwable?): c3 =
        c3.a(StringBuilder(v1).append(msg).append(v2).toString(), cause)
    /**
     * The join point is passed to the aspect's before() before the builder is created.
     */
    fun registerAspectAndBuilder(joinPoint: org.mp4parser.aspectj.lang.JoinPoint, s: String): StringBuilder {
        RequiresParseDetailAspect.aspectOf().before(joinPoint)
        return StringBuilder(s)
    }
    /**
     * Builds from left and then applies right through e, so where both set a field the result
     * follows whatever e does with right.
     */
    fun mergeMetadata(left: l1, right: l1): l1 {
        val builder = l1.w(left)
        builder.e(right)
        return builder.g()
    }
    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String = sb.append(view.exceptionLabel()).toString()
    /**
     * A null prefix or suffix becomes "null" in the text passed on.
     */
    fun sendConcatenated(prefix: String?, suffix: String?, logger: b) {
        logger.b(prefix + suffix)
    }
    /**
     * The encoded key bytes are written before the flag byte, so readers must expect that order;
     * the buffer throws BufferOverflowException when it lacks room.
     */
    fun putStringBytes(key: String, buffer: java.nio.ByteBuffer, flag: Byte) {
        buffer.put(androidx.tracing.a.w(key))
        buffer.put(flag)
    }
}
