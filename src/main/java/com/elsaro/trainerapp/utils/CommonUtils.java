/*
 * Shared static helpers for the app's screens. They show toasts, snackbars, alert dialogs,
 * full-screen status and payment dialogs, and one shared progress dialog. They load images through
 * Glide behind a spinning placeholder, convert heights, weights and dates kept as strings, and
 * turn API results or error text into objects posted on the default EventBus. The static `dialog`
 * and `progressDialog` fields are the only shared state: the status and payment dialogs write
 * `dialog`, and the progress helpers reuse `progressDialog` while it is on screen. The error
 * helpers post their ErrorResponse first and only then may open a status dialog through
 * showStatusDialog.
 */
package com.elsaro.trainerapp.utils;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.ArrayResponseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.PhysiotherapyAssessmentActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;
import com.elsaro.trainerapp.view.dashboard.community.FriendListActivity;
import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import org.greenrobot.eventbus.EventBus;
import com.elsaro.trainerapp.R;
import org.json.JSONObject;

/**
 * Every member is static, and being abstract the class cannot be instantiated directly, so callers
 * always use it as CommonUtils.method(...).
 */
public abstract class CommonUtils {
    /**
     * Holds the full-screen dialog last built by showStatusDialog or showPaymentDialog.
     * dismissDialog closes whichever of the two wrote it last, and showStatusDialog dismisses a
     * still-showing one before replacing it.
     */
    public static Dialog dialog;
    /**
     * Reused while it is showing, so a second showProgressWithMessage call only changes the
     * message and cancel setting instead of stacking another spinner on screen.
     */
    public static ProgressDialog progressDialog;

    /**
     * The message text is forced to white and centred horizontally; duration is passed straight to
     * Snackbar.make, so Snackbar.LENGTH_SHORT, LENGTH_LONG or LENGTH_INDEFINITE all work.
     */
    public static void showSnackbar(View view, String message, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View sbView = snackbar.getView();
        // The snackbar's own message view is looked up by id so its colour and gravity can be
        // changed after make() has built it.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    /**
     * Same styling as showSnackbar, plus one action button whose click goes to onClickListener;
     * tapping the action also dismisses the snackbar.
     */
    public static void showSnackbarWithAction(View view, String message, int duration, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, duration).setAction(action, onClickListener);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    /**
     * Builds a toast from the custom_toast layout with the given background colour and bold
     * message text, shown full width across the top of the screen. Any exception, for example from
     * inflation or a missing view id, is only logged, so a failing toast never stops the caller.
     */
    public static void showColoredToast(Context context, String message, int duration, int backgroundColor) {
        try {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            // Inflated with no parent because the toast, not a view group, owns this view once
            // setView is called.
            View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_toast, null);
            ((LinearLayout) layout.findViewById(R.id.container)).setBackgroundColor(backgroundColor);
            TextView txtMessage = layout.findViewById(R.id.toastMessage);
            // The font is applied before the text is set; the order does not matter here, since
            // setTypeface and setText are independent.
            applyFontBold(context, txtMessage);
            txtMessage.setText(message);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Long informational toast in the status_open colour; the colour is resolved from the context,
     * so the context must be able to read app resources.
     */
    public static void showMessageToast(final Context context, final String message) {
        showColoredToast(context, message, Toast.LENGTH_LONG, ContextCompat.getColor(context, R.color.status_open));
    }

    /**
     * Long warning toast in the warning_red colour, built by the same path as showMessageToast.
     */
    public static void showErrorToast(final Context context, final String message) {
        showColoredToast(context, message, Toast.LENGTH_LONG, ContextCompat.getColor(context, R.color.warning_red));
    }

    /**
     * Returns only the inches left over after whole feet, rounded up, as text. Example: "180"
     * gives 70.87 real inches, 5 whole feet, leaving 10.87, which ceil makes "11". Empty or null
     * input gives "0"; non-numeric text throws NumberFormatException, which is not caught.
     */
    public static String cmToInches(String cmSent) {
        String result = "";
        int inches = 0;
        if (!TextUtils.isEmpty(cmSent)) {
            double cm = Double.parseDouble(cmSent);
            //Convert centimetres to inches.
            double realInches = cm / 2.54;
            int feet = (int) Math.floor(realInches / 12);
            // Prints the fractional remainder to standard output; on a device this goes to the
            // system log, not to the UI.
            System.out.println(realInches - (feet * 12));
            //Round it up.
            inches = (int) Math.ceil(realInches - (feet * 12));
        }
        result = Integer.toString(inches);
        return result;
    }

    /**
     * Returns the whole feet in a centimetre height, rounded down, as text. Example: "180" is
     * 70.87 inches, floor(70.87 / 12) = 5, so the result is "5". Paired with cmToInches, this
     * splits a height into feet and inches. Empty or null gives "0".
     */
    public static String cmToFeet(String cmSent) {
        String result = "";
        int feet = 0;
        if (!TextUtils.isEmpty(cmSent)) {
            double cm = Double.parseDouble(cmSent);
            //Convert centimetres to inches.
            double realInches = cm / 2.54;
            feet = (int) Math.floor(realInches / 12);
            System.out.println(realInches - (feet * 12));
            //Round it up.
            int inches = (int) Math.ceil(realInches - (feet * 12));
        }
        result = Integer.toString(feet);
        return result;
    }

    /** The number the text holds, or 0 when it holds none (such as a lone "."). */
    public static double parseDoubleOrZero(String text) {
        // Only NumberFormatException is caught, so malformed text, an empty string or a lone "."
        // all become 0, while null still throws from Double.parseDouble.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only for a non-empty string of digit characters. "12" passes, while "12.5", "-3" and "
     * 4" fail, because the dot, the minus sign and the space are not digits. Null and empty return
     * false.
     */
    public static boolean isNumeric(String str) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(str)) {
            isValid = TextUtils.isDigitsOnly(str);
        }
        return isValid;
    }

    /**
     * Null or empty names count as valid because isValid starts true. Otherwise the whole string
     * may hold only ASCII letters, whitespace and apostrophes: "O'Neil Ray" matches, while "Ann2"
     * and "José" do not.
     */
    public static boolean isValidName(String mName) {
        boolean isValid = true;
        if (!TextUtils.isEmpty(mName)) {

            String regex = "^[ A-Za-z\\s']+$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(mName);
            isValid = matcher.matches();
        }
        return isValid;
    }


    /*
     *   Date and Time operations
     * */

    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String dateSent, String formatType) {
        // Returns null when the pattern is invalid or the text does not parse, since every
        // exception is swallowed, so callers must check for null. The formatter uses the device's
        // default locale and time zone.
        Date date = null;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            date = sdf.parse(dateSent);
        } catch (final Exception e) {
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    public static String reformatDate(String dateSent, String formatWanted) {
        String result = "";
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(formatWanted);
            Date temp = sdf.parse(dateSent);
            result = formatDate(temp, formatWanted);
        } catch (final Exception e) {
        }
        return result;

    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date sDate, String formatWanted) {
        String result = "";
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(formatWanted);
            result = sdf.format(sDate);
        } catch (final Exception e) {
        }
        return result;
    }

    /**
     * time must be epoch milliseconds written as a decimal string, such as the output of
     * currentTimestampString. Non-numeric text or a bad pattern leaves the result as "", and the
     * result is logged in both cases.
     */
    public static String formatMillis(String time, String reqFormat) {
        String res = "";
        try {
            SimpleDateFormat simple = new SimpleDateFormat(reqFormat);
            long longdate = Long.parseLong(time);
            Date date = new Date(longdate);
            res = simple.format(date);
        } catch (Exception e) {
        }
        AppLog.logError("Converted Date " + res);
        return res;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(String strTimestamp, String reqFormat) {
        String res = "";
        try {
            SimpleDateFormat simple = new SimpleDateFormat(reqFormat);
            long longdate = Long.parseLong(strTimestamp);
            Timestamp timestamp = new Timestamp(longdate);
            Date date = new Date(timestamp.getTime());
            res = simple.format(date);
        } catch (Exception e) {
        }
        AppLog.logError("Converted Time " + res);
        return res;
    }

    /**
     * Adds a validity period to a "yyyy-MM-dd" date. A year counts as 365 days and a month as 30,
     * so validity "2" with type "Months" adds 60 days. Because contains() is used, "MONTHLY" also
     * counts as a month. YEAR is tested first, and an unknown type adds 1 day.
     */
    public static Date addDateOffset(String currentDate, String validity, String validityType) throws ParseException {
        Date expDate = new Date();

        int days = 1;
        if (validityType.toUpperCase().contains("YEAR")) {
            // Integer.parseInt throws NumberFormatException for a non-numeric validity; nothing
            // here catches it, so the caller receives it.
            days = 365 * Integer.parseInt(validity);
        } else if (validityType.toUpperCase().contains("MONTH")) {
            days = 30 * Integer.parseInt(validity);
        } else if (validityType.toUpperCase().contains("DAY")) {
            days = Integer.parseInt(validity);
        }

        final Calendar calendar = Calendar.getInstance();
        // parseDate returns null for a date that does not match "yyyy-MM-dd", and
        // Calendar.setTime(null) then throws, so currentDate must already be in that form.
        calendar.setTime(CommonUtils.parseDate(currentDate, "yyyy-MM-dd"));
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so adding 30 days to a
        // late-December date lands in January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        expDate = calendar.getTime();
        return expDate;
    }

    /**
     * Returns the current epoch time in milliseconds as a decimal string, the same form that
     * formatMillis and formatTimestamp parse back.
     */
    public static String currentTimestampString() {
        Date date = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String timeStamp = String.valueOf(calendar.getTimeInMillis());
        AppLog.logError("Date " + date.toString() + "--" + calendar.getTimeInMillis() + "--" + timeStamp);
        return timeStamp;
    }

    /*
     * User Interface operations
     * */
    public static void showStatusDialog(Context context, ErrorType errorType) {
        try {
            // Dismisses a status or payment dialog that is still showing, so repeated errors leave
            // one dialog on screen rather than a stack of them.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // requestWindowFeature must run before setContentView, or the platform throws an
            // AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_status);

            ImageView btnCancel, imgLogo;
            TextView txtTitle, txtMessage;
            btnCancel = dialog.findViewById(R.id.backBtn);
            txtMessage = dialog.findViewById(R.id.statusMessage);
            txtTitle = dialog.findViewById(R.id.statusTitle);
            imgLogo = dialog.findViewById(R.id.statusLogo);

            if (errorType == ErrorType.SERVER_ERROR) {
                txtTitle.setText("Unable to connect with server");
                txtMessage.setText("Server seems to be down. Please try again after some time.");
            }

            applyFontLight(context, txtTitle);
            applyFontRegular(context, txtMessage);

            // The listener is built from the same context that hosts the dialog, which is why the
            // context is passed in rather than taken from the application.
            btnCancel.setOnClickListener(new FinishActivityListener(context));

            dialog.show();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the shared progress dialog with a default message; the true passed on lets the user
     * cancel it with the back key.
     */
    public static void showProgress(Context context) {
        showProgressWithMessage(context, "Please wait...", true);
    }

    /**
     * The Boolean named show is passed to setCancelable: true lets the back key cancel the dialog.
     * A new ProgressDialog is created only when none is showing, so a new one is bound to the
     * context of the current call. A null Boolean fails on unboxing and is caught and logged.
     */
    public static void showProgressWithMessage(Context context, String message, Boolean show) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setMessage(message);
            progressDialog.setCancelable(show);
            progressDialog.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the shared progress dialog. When none is showing, a fresh one is created first so
     * that dismiss() always has a non-null target, which makes this safe to call more than once.
     */
    public static void dismissProgress(Context context) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.dismiss();
    }

    /**
     * Closes whatever the shared `dialog` field holds. When nothing has been shown yet the field
     * is null; the NullPointerException is caught and logged.
     */
    public static void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public static void loadImageWithFlag(Context context, ImageView imageView, String imageUrl, Boolean skipCache) {
        loadImage(context, imageView, imageUrl);
    }

    /**
     * Loads a URL into the view with a spinning progress drawable as the placeholder. The drawable
     * is started before the request and handed to StopRefreshRequestListener.
     * DiskCacheStrategy.ALL keeps both the original and the decoded result on disk, and the image
     * fades in over 300 ms once it is ready.
     */
    public static void loadImage(Context context, ImageView imageView,
                                 String imageUrl) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();
        RequestOptions customOptions = new RequestOptions()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Glide.with(context) ties the request to that context's lifecycle, so a request made from
        // an Activity is cleared when that Activity is destroyed.
        RequestBuilder<Drawable> glideRequest = Glide
                .with(context)
                .asDrawable()
                .load(imageUrl)
                .apply(customOptions);

        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(300)
                        .build();

        glideRequest.transition(withCrossFade(drawableCrossFadeFactory))
                .listener(new StopRefreshRequestListener(circularProgressDrawable))
                .into(imageView);
    }

    /**
     * Same flow as loadImage, but the request is built with asGif so animated images keep playing;
     * the listener type matches the GifDrawable request.
     */
    public static void loadGif(Context context, ImageView imageView,
                               String imageUrl) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();
        RequestOptions customOptions = new RequestOptions()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        RequestBuilder<GifDrawable> glideRequest = Glide
                .with(context)
                .asGif()
                .load(imageUrl)
                .apply(customOptions);

        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(300)
                        .build();

        glideRequest.transition(withCrossFade(drawableCrossFadeFactory))
                .listener(new StopRefreshGifRequestListener(circularProgressDrawable))
                .into(imageView);
    }

    /**
     * Loads a local drawable resource as a circle-cropped bitmap. The memory cache is skipped,
     * image_error is shown if decoding fails, and CircularBitmapImageTarget receives the result
     * together with the spinner drawable.
     */
    public static void loadImageResource(Context context, ImageView imageView,
                                         @DrawableRes int drawableId) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();
        RequestOptions customOptions = new RequestOptions()
                .circleCrop()
                .skipMemoryCache(true)
                .placeholder(circularProgressDrawable)
                .error(R.drawable.image_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        RequestBuilder<Bitmap> glideRequest = Glide
                .with(context)
                .asBitmap()
                .load(drawableId)
                .apply(customOptions);

        glideRequest.into(new CircularBitmapImageTarget(circularProgressDrawable, context, imageView));
    }

    /**
     * Circle-cropped variant of loadImage for URLs. It uses the same placeholder, error and cache
     * options as loadImageResource and delivers into CircularBitmapViewTarget, which gets the
     * ImageView in two argument positions.
     */
    public static void loadCircleImage(Context context, ImageView imageView,
                                       String imageUrl) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();
        RequestOptions customOptions = new RequestOptions()
                .circleCrop()
                .skipMemoryCache(true)
                .placeholder(circularProgressDrawable)
                .error(R.drawable.image_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        RequestBuilder<Bitmap> glideRequest = Glide
                .with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(customOptions);

        glideRequest.into(new CircularBitmapViewTarget(imageView, circularProgressDrawable, context, imageView));
    }

    /**
     * Delegates to loadCircleImage with the same context, view and URL.
     */
    public static void loadCircleImageWithFlag(Context context, ImageView imageView,
                                               String imageUrl, Boolean isCached) {
        loadCircleImage(context, imageView, imageUrl);
    }

    /**
     * Makes each view VISIBLE; a null element in the varargs throws NullPointerException partway
     * through, leaving earlier views already changed.
     */
    public static void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    public static void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /*
     *   Font operations
     * */

    public static void applyFontLight(Context context, View... views) {
        Typeface textFont = ResourcesCompat.getFont(context, R.font.font_light);
        for (View v : views) {
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(textFont);
            }
            if (v instanceof Button) {
                ((Button) v).setTypeface(textFont);
            }
            if (v instanceof EditText) {
                ((EditText) v).setTypeface(textFont);
            }
        }
    }

    /**
     * Same as applyFontLight but with font_medium; the font is resolved once per call and shared
     * by every view passed in.
     */
    public static void applyFontMedium(Context context, View... views) {
        Typeface textFont = ResourcesCompat.getFont(context, R.font.font_medium);
        for (View v : views) {
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(textFont);
            }
            if (v instanceof Button) {
                ((Button) v).setTypeface(textFont);
            }
            if (v instanceof EditText) {
                ((EditText) v).setTypeface(textFont);
            }
        }
    }

    /**
     * Same pattern with font_regular, the face the status and payment dialogs use for their
     * message text.
     */
    public static void applyFontRegular(Context context, View... views) {
        Typeface textFont = ResourcesCompat.getFont(context, R.font.font_regular);
        for (View v : views) {
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(textFont);
            }
            if (v instanceof Button) {
                ((Button) v).setTypeface(textFont);
            }
            if (v instanceof EditText) {
                ((EditText) v).setTypeface(textFont);
            }
        }
    }

    /**
     * Same pattern with font_bold; showColoredToast uses it for the toast message.
     */
    public static void applyFontBold(Context context, View... views) {
        Typeface textFont = ResourcesCompat.getFont(context, R.font.font_bold);
        for (View v : views) {
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(textFont);
            }
            if (v instanceof Button) {
                ((Button) v).setTypeface(textFont);
            }
            if (v instanceof EditText) {
                ((EditText) v).setTypeface(textFont);
            }
        }
    }

    /*Common alert dialog*/

    public static void showAlert(Context context, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message);
        builder.setPositiveButton("OK", null);

        builder.show();
    }

    /**
     * The positive button calls onClickListener. The negative button is added only when its text
     * is non-empty, and it just dismisses. A null negative text throws NullPointerException on
     * isEmpty().
     */
    public static void showConfirmDialog(Context context, String message, String title,
                                         String positonalButtonText, String negetiveButtontext, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positonalButtonText, onClickListener);
        if (!negetiveButtontext.isEmpty()) {
            builder.setNegativeButton(negetiveButtontext, null);
        }
        builder.show();
    }

    /**
     * When isNegetiveDismiss is true, both buttons call the same listener, which must check the
     * which argument (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) to tell them apart.
     * isCancellable controls whether the back key and outside touches close the dialog.
     */
    public static void showConfirmDialogWithOptions(Context context, String message, String title,
                                                    String positonalButtonText, String negetiveButtontext,
                                                    DialogInterface.OnClickListener onClickListener, boolean isNegetiveDismiss, boolean isCancellable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positonalButtonText, onClickListener);
        if (!negetiveButtontext.isEmpty()) {
            builder.setNegativeButton(negetiveButtontext, isNegetiveDismiss ? onClickListener : null);
        }
        builder.setCancelable(isCancellable);
        builder.show();
    }

    /**
     * With a negative button present, isCancellable both routes that button to onClickListener and
     * passes its inverse to setCancelable. Without a negative button, the builder's default cancel
     * setting stays.
     */
    public static void showCancelableConfirmDialog(Context context, String message, String title,
                                                   String positiveButtonText, String negetiveButtontext,
                                                   DialogInterface.OnClickListener onClickListener, boolean isCancellable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, onClickListener);
        if (!negetiveButtontext.isEmpty()) {
            builder.setNegativeButton(negetiveButtontext, isCancellable ? onClickListener : null);
            builder.setCancelable(!isCancellable);
        }
        builder.show();
    }

    /**
     * Variant for callers without a UI context: it uses the application context and never opens a
     * dialog.
     */
    public static void postErrorResponse(BaseResponseDO baseResponseDO, String className) {
        try {
            postErrorResponseWithContext(baseResponseDO, className,
                    AppApplication.appContext, false);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Converts a response to an ErrorResponse by a JSON round trip. Gson serialises the response,
     * a "className" key is added, and Gson reads the result back, so only fields whose JSON names
     * match ErrorResponse carry over. The event is posted before any dialog: a status_code of
     * "500" shows the server-error screen, and any other code shows PAGE_NOT_FOUND.
     */
    public static void postErrorResponseWithContext(BaseResponseDO baseResponseDO, String className,
                                                    Context context, boolean showDialog) {
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(baseResponseDO);
            JSONObject response = new JSONObject(jsonString);
            String classstring = className;
            response.put("className", classstring);
            String m = response.toString();

            ErrorResponse myResponse = gson.fromJson(m.toString(), ErrorResponse.class);
            EventBus.getDefault().post(myResponse);
            if (showDialog) {
                // A null status_code makes equals() throw here. The event has already been posted
                // by then, and the exception is caught and logged below.
                if (myResponse.getStatus_code().equals("500")) {
                    CommonUtils.showStatusDialog(context, ErrorType.SERVER_ERROR);
                } else {
                    CommonUtils.showStatusDialog(context, ErrorType.PAGE_NOT_FOUND);
                }

            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds an ErrorResponse from plain error text by string concatenation. Double quotes become
     * '.' and colons become '_' so the text cannot end the JSON string early: Timeout: "x" becomes
     * Timeout_ .x. The status code is always "400".
     */
    public static void postApiError(String errorString) {
        try {
            Gson gson = new Gson();
            String myJson = "{\n" +
                    "\"status\": \"error\",\n" +
                    "\"status_code\": \"400\",\n" +
                    "\"message\": \"" + errorString.replace('"', '.').replace(':', '_') + "\",\n" +
                    "\"extra_param\": \"\"\n" +
                    "}";

            AppLog.logError("API error msg: " + myJson);
            ErrorResponse myResponse = gson.fromJson(myJson, ErrorResponse.class);
            EventBus.getDefault().post(myResponse);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the application context and no dialog, like postErrorResponse.
     */
    public static void postApiErrorForClass(String errorString, String className) {
        try {

            postApiErrorForClassWithContext(errorString, className,
                    AppApplication.appContext, false);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Same JSON building as postApiError, with the className inserted as given. Because the code
     * is fixed at "400", a true showDialog always leads to the PAGE_NOT_FOUND screen here.
     */
    public static void postApiErrorForClassWithContext(String errorString, String className, Context context, boolean showDialog) {
        try {
            Gson gson = new Gson();
            String myJson = "{\n" +
                    "\"status\": \"error\",\n" +
                    "\"className\": \"" + className + "\",\n" +
                    "\"status_code\": \"400\",\n" +
                    "\"message\": \"" + errorString.replace('"', '.').replace(':', '_') + "\",\n" +
                    "\"extra_param\": \"\"\n" +
                    "}";

            AppLog.logError("API error msg: " + myJson);
            ErrorResponse myResponse = gson.fromJson(myJson, ErrorResponse.class);
            EventBus.getDefault().post(myResponse);
            if (showDialog) {
                if (myResponse.getStatus_code().equals("500")) {
                    CommonUtils.showStatusDialog(context, ErrorType.SERVER_ERROR);
                } else {
                    CommonUtils.showStatusDialog(context, ErrorType.PAGE_NOT_FOUND);
                }

            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Reads any response object as an ArrayResponseDO through Gson, re-serialises only its objects
     * array and parses that into typeVal, usually a generic list type. Subscribers to that list
     * type then receive it. A missing array gives a NullPointerException, which is caught, so
     * nothing is posted.
     */
    public static void postArrayEvent(Type typeVal, Object classObject) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(classObject);
        try {
            ArrayResponseDO responseDO = gson.fromJson(jsonStr, ArrayResponseDO.class);
            AppLog.logError("cojunt is" + responseDO.getObjectsArray().size());
            jsonStr = gson.toJson(responseDO.getObjectsArray());
            AppLog.logError(jsonStr);
            EventBus.getDefault().post(gson.fromJson(jsonStr, typeVal));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Copies a response into targetClass through JSON, so fields match by serialised name rather
     * than by Java type, then posts the copy. Conversion failures are logged and nothing is
     * posted.
     */
    public static void postSuccessEvent(Class<?> targetClass, Object response) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(response);
            EventBus.getDefault().post(gson.fromJson(jsonStr, targetClass));
        } catch (Exception e) {
            AppLog.logError("CH:// postSuccessEvent: " + e.getLocalizedMessage());
        }
    }

    /**
     * Builds the public 0.jpg thumbnail address from the extracted video id. An empty id or the
     * "error" marker from extractYoutubeId returns "".
     */
    public static String getYoutubeThumbnailUrl(String ytUrl) {
        String videoId = extractYoutubeId(ytUrl);
        return !videoId.equalsIgnoreCase("") && !videoId.equalsIgnoreCase("error")
                ? "http://img.youtube.com/vi/" + videoId + "/0.jpg" : "";
    }

    /**
     * The lookbehind accepts the id after "youtu.be/", "watch?v=", "/videos/" or "embed/". The
     * match stops at the first '#', '&' or '?', so "watch?v=abc123&t=5" yields "abc123". With no
     * match the result is the string "error", and null input throws.
     */
    public static String extractYoutubeId(String ytUrl) {
        String vId = "error";
        Pattern pattern = Pattern.compile(
                "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }

    /**
     * Hides the soft keyboard using the view's window token; if the view is not attached, or
     * anything else fails, the error is only logged.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * True only when there is an active network that reports itself connected; with no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Converts inches text to centimetres: "10" gives 25.4. The "##.##" pattern keeps at most two
     * decimals, drops trailing zeros and uses the default locale's decimal separator. Invalid or
     * null input gives "".
     */
    public static String inchesToCm(String inches) {
        String ans = "";
        try {
            double inchesValue = Double.parseDouble(inches);
            Double cm = inchesValue * 2.54;
            DecimalFormat df = new DecimalFormat("##.##");
            ans = String.valueOf(df.format(cm));
        } catch (Exception e) {
            ans = "";
        }
        return ans;
    }

    /**
     * Converts centimetres text to inches with the factor 0.393701: "100" gives 39.3701, shown as
     * "39.37". Invalid or null input gives "".
     */
    public static String cmToInchesText(String cm) {
        String ans = "";
        try {
            double cmValue = Double.parseDouble(cm);
            Double inches = cmValue * 0.393701;
            DecimalFormat df = new DecimalFormat("##.##");
            ans = String.valueOf(df.format(inches));
        } catch (Exception e) {
            ans = "";
        }
        return ans;
    }

    /**
     * The text before the dot is feet and the text after it is whole inches, not a decimal
     * fraction. "5.10" is 5 ft 10 in = 70 in = 177.8 cm, "5.1" is 5 ft 1 in = 154.94, "6" is
     * 182.88 and ".5" is 12.7. A result of zero gives "", and non-numeric parts throw
     * NumberFormatException.
     */
    public static String feetInchesToCm(String feetInches) {
        String ans = "";
        if (feetInches != null && !feetInches.equalsIgnoreCase("")) {
            double fts = 0, ins = 0;
            // split drops trailing empty strings, so "5." gives one part and is read as feet only;
            // three parts, as in "5.1.2", also fall to the feet-only branch.
            String[] calculatorSplit = feetInches.split("\\.");
            if (calculatorSplit.length == 2) {
                if (!calculatorSplit[0].equalsIgnoreCase("") &&
                        !calculatorSplit[0].equalsIgnoreCase("")) {
                    fts = Double.parseDouble(calculatorSplit[0]);
                }
                if (!calculatorSplit[1].equalsIgnoreCase("") &&
                        !calculatorSplit[1].equalsIgnoreCase("")) {
                    ins = Double.parseDouble(calculatorSplit[1]);
                }
            } else {
                if (!calculatorSplit[0].equalsIgnoreCase("") &&
                        !calculatorSplit[0].equalsIgnoreCase("")) {
                    fts = Double.parseDouble(calculatorSplit[0]);
                }
            }
            double totalInches = (fts * 12) + ins;
            Double cm = totalInches * 2.54;
            DecimalFormat df = new DecimalFormat("##.##");
            if (cm > 0) ans = String.valueOf(df.format(cm));

            AppLog.logError("Height FeetAndInch To Cm " + ans);
        }
        return ans;
    }

    /**
     * Divides by the exact kilograms-per-pound factor: "70" gives 154.3236..., formatted as
     * "154.32". Null, empty, zero or negative input gives "". Non-numeric text throws, because
     * parseDouble is not guarded.
     */
    public static String kgToLbs(String kg) {
        DecimalFormat df = new DecimalFormat("##.##");
        String ans = "";
        double kgValue = 0.0;
        if (kg != null && !kg.equalsIgnoreCase("")) {
            kgValue = Double.parseDouble(kg);
        }
        double lbs = kgValue;
        if (kgValue > 0) {
            lbs = (kgValue / 0.45359237);
        }
        if (lbs > 0) ans = df.format(lbs);

        AppLog.logError("Weight Kg to Lbs" + ans);
        return ans;
    }

    /**
     * Multiplies by the same factor used in kgToLbs: "154" gives 69.853..., formatted as "69.85".
     * Null, empty, zero or negative input gives "", and non-numeric text throws.
     */
    public static String lbsToKg(String lbsText) {
        DecimalFormat df = new DecimalFormat("##.##");
        String ans = "";
        double lbs = 0.0;
        if (lbsText != null && !lbsText.equalsIgnoreCase("")) {
            lbs = Double.parseDouble(lbsText);
        }
        double kg = lbs;
        if (lbs > 0) {
            kg = (lbs * 0.45359237);
        }
        if (kg > 0) ans = df.format(kg);

        AppLog.logError("Weight Lbs to Kg" + ans);
        return ans;
    }

    /**
     * Returns the given currency, or a fixed default symbol when it is null or empty.
     */
    public static String defaultCurrency(String currency) {
        if (currency == null || currency.equalsIgnoreCase(""))
            currency = "\u20b9";
        return currency;
    }

    /**
     * Splits minutes into whole hours and the remainder: 135 becomes "2 Hr 15 Min" and 45 becomes
     * "0 Hr 45 Min". Integer division truncates toward zero, so -75 becomes "-1 Hr -15 Min".
     */
    public static String formatMinutesToHours(int minutes) {
        try {
            int hours = minutes / 60;
            minutes = minutes % 60;


            // Also prints the h:mm form to standard output; the returned string does not use it.
            System.out.printf("%d:%02d", hours, minutes);
            return String.valueOf(hours) + " Hr " + String.valueOf(minutes) + " Min";
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
        return "";
    }

    /**
     * Builds an 8-digit code from the day of month and the time of day, then adds 0 to 9. Day 07
     * at 13:45:09 gives "07134509", parsed as 7134509 because the leading zero is lost, plus the
     * random offset. The largest value, 31235959 + 9, fits in an int. Calls within the same second
     * can return the same number.
     */
    public static int generateRandomCode() {
        String PRE_CODE = "";
        Date date = new Date();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);
        PRE_CODE = dateFormat.format(date);
        int minOtp = Integer.parseInt(PRE_CODE);
        Random r = new Random();
        minOtp = minOtp + r.nextInt(10);
        return minOtp;
    }

    /**
     * Builds the full-screen payment status dialog and stores it in the shared `dialog` field
     * without dismissing the previous one. Title, message, button text and logo come from the
     * caller, and dismissListener fires when the dialog closes. Only Error subclasses are caught
     * here; a RuntimeException, for example from a missing view id, reaches the caller.
     */
    public static void showPaymentDialog(Context mContext, int image, String title,
                                         String message, String buttonText,
                                         View.OnClickListener onClickListener, final View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener, int planStatus, View.OnClickListener onClickSendReceipt) {
        try {
            dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_payment_status);

            ImageView imgLogo;
            TextView txtTitle, txtMessage, invoiceAmountTxt, invoiceDateTxt, invoicePlanTxt, invoicePriceTxt, invoicenoteTxt, thankyouTextTxt;
            CardView invoiceCardView;
            LinearLayout linearLinearLayoutHeader;
            NestedScrollView scrollingNestedScrollView;
            Button btnDone;
            ImageView imgCancel;
            TextView txtStatusText;

            imgLogo = dialog.findViewById(R.id.statusLogo);
            txtTitle = dialog.findViewById(R.id.statusTitle);
            txtMessage = dialog.findViewById(R.id.statusMessage);
            invoiceAmountTxt = dialog.findViewById(R.id.invoiceAmount);
            invoiceDateTxt = dialog.findViewById(R.id.invoiceDate);
            invoicePlanTxt = dialog.findViewById(R.id.invoicePlan);
            invoicePriceTxt = dialog.findViewById(R.id.invoicePrice);
            invoiceCardView = dialog.findViewById(R.id.invoiceCard);
            invoicenoteTxt = dialog.findViewById(R.id.invoiceNote);
            thankyouTextTxt = dialog.findViewById(R.id.thankYouText);
            linearLinearLayoutHeader = dialog.findViewById(R.id.paymentHeader);
            scrollingNestedScrollView = dialog.findViewById(R.id.paymentStatusLayout);
            btnDone = dialog.findViewById(R.id.doneBtn);
            imgCancel = dialog.findViewById(R.id.gobackBtn);
            // These ids must all exist in dialog_payment_status; findViewById returns null for a
            // missing id, and the setText calls below would then throw.
            txtStatusText = dialog.findViewById(R.id.viewPaymentDetailsBtn);

            if (planStatus == 1) {
                btnDone.setText("GO TO HOME");
            } else {
                btnDone.setText("RE-TRY PAYMENT");
            }
            // The go-back image is always hidden, so the dialog closes only through outside
            // touches or code that calls dismiss on it.
            imgCancel.setVisibility(View.GONE);


            txtTitle.setText(title);
            txtMessage.setText(message);

            applyFontLight(mContext, txtTitle);
            applyFontRegular(mContext, txtMessage);
            // Runs after the planStatus branch above, so the caller's buttonText is the label that
            // finally shows.
            btnDone.setText(buttonText);
            imgLogo.setImageResource(image);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        } catch (Error e) {

            AppLog.logError("payment dialog error: " + e.getLocalizedMessage());
            showErrorToast(mContext, "Something went wrong");
        }
    }

    /**
     * Opens the screen for a notification's targetType; unknown types do nothing and a null
     * targetType throws on the switch. userId and screenType change meaning by case: userId is a
     * post id for POST and a trainer id for TRAINER_PROFILE. screenType carries a client name for
     * ADD_MEASUREMENT, a client type for MEASUREMENT_LIST and a trainer user id for
     * TRAINER_PROFILE.
     */
    public static void openNotificationTarget(Context context, String targetType, String userId, String screenType, String extra) {
        switch (targetType) {
            case "NOTICES":
                context.startActivity(new Intent(context, FCRulesNoticesActivity.class)
                        .putExtra("type", "NOTICES"));
                break;
            case "RULES":
                context.startActivity(new Intent(context, FCRulesNoticesActivity.class)
                        .putExtra("type", "RULES"));
                break;
            case "FRIEND_REQUEST":
                context.startActivity(new Intent(context,
                        FriendListActivity.class));
                break;
            case "DIET_PLAN":
                context.startActivity(new Intent(context, TrainerDietPlanListActivity.class)
                        .putExtra("screenType", "home"));
                break;
            case "GYM_LISTING":
            case "CHANGE_GYM":
                context.startActivity(new Intent(context,
                        TrainerGymListsActivity.class));
                break;
            case "PT_SESSION_REQ":
            case "PT_SUBSCRIPTION_COUNT":
            case "PERSONAL_TRAINING":
                // Both userId and screenType must be non-blank to open the screen, although only
                // userId is put into the Intent.
                if (userId != null && !userId.trim().equalsIgnoreCase("") &&
                        screenType != null && !screenType.trim().equalsIgnoreCase("")) {
                    context.startActivity(new Intent(context, PersonalTrainingActivity.class)
                            .putExtra("clientId", userId));
                }
                break;
            case "PT_ASSIGN":
            case "CLIENT_PROFILE":
            case "PT_SUBSCRIPTION_ABT_TO_END":
            case "PT_SUBSCRIPTION_EXPIRED":
            case "PT_FREE_TRIAL":
            case "ASSIGN_PLAN":
                // A blank or null userId skips navigation for all six client-profile cases instead
                // of opening a profile with no id.
                if (userId != null && !userId.trim().equalsIgnoreCase("")) {
                    context.startActivity(new Intent(context, NewClientProfileActivity.class)
                            .putExtra("clientUserId", userId));
                }
                break;
            case "WORKOUT_PLAN":
                context.startActivity(new Intent(context, TrainerWorkoutPlanListActivity.class)
                        .putExtra("screenType", "home"));
                break;
            case "POST":
                context.startActivity(new Intent(context,
                        PostImageDetailsActivity.class)
                        .putExtra("PostId", userId));
                break;
            case "MY_PT_CLIENT":
                context.startActivity(new Intent(context, ClientsListActivity.class)
                        .putExtra("filter", ""));
                break;
            case "VIEW_PARQ_FORM":
                // The global customFormAvailable flag chooses which form screen opens; both
                // receive the same customerUserId extra.
                if (AppApplication.customFormAvailable) {
                    context.startActivity(new Intent(context,
                            YDLFormActivity.class).putExtra("customerUserId",
                            userId));
                } else {
                    context.startActivity(new Intent(context,
                            CustomerInformationFormActivity.class).putExtra("customerUserId",
                            userId));
                }
                break;
            case "MEDICAL_HISTORY":
                Intent medicalIntent =
                        new Intent(context, MedicalHistoryListActivity.class);
                medicalIntent.putExtra("customerId", userId);
                medicalIntent.putExtra("MODE", "ADD");
                context.startActivity(medicalIntent);
                break;
            case "PROFILE":
                Intent intent = new Intent(context,
                        CommunityProfileActivity.class);
                intent.putExtra("profileUserId", userId);
                intent.putExtra("profileUserType", extra);
                context.startActivity(intent);
                break;
            case "FEEDBACK":
                context.startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case "CONTACT":
                context.startActivity(new Intent(context, ContactActivity.class));
                break;
            case "MEASUREMENT_LIST":
                Intent client_show_measurement_intent =
                        new Intent(context, ClientShowMeasurementListActivity.class);
                client_show_measurement_intent.putExtra("clientId", userId);
                client_show_measurement_intent.putExtra("clientType", screenType);
                context.startActivity(client_show_measurement_intent);
                break;
            case "CUSTOM_EXERCISE":
                context.startActivity(new Intent(context, ShowCustomExerciseActivity.class));
                break;
            case "PHYSIO_FORM":
                context.startActivity(new Intent(context, PhysiotherapyAssessmentActivity.class)
                        .putExtra("customerUserId", userId));
                break;
            case "GYM_MEMBER":
                Intent gymMemberIntent =
                        new Intent(context, GymClientsActivity.class);
                gymMemberIntent.putExtra("screenType", "home");
                gymMemberIntent.putExtra("filter", "");
                context.startActivity(gymMemberIntent);
                break;
            case "TRAINER_PROFILE":
                Intent trainerProfileIntent =
                        new Intent(context, TrainerProfileActivity.class);
                trainerProfileIntent.putExtra("TrainerId", userId);
                trainerProfileIntent.putExtra("trainerUserId", screenType);
                context.startActivity(trainerProfileIntent);
                break;
            case "ADD_MEASUREMENT":
                Intent measurementIntent =
                        new Intent(context, ClientAddMeasurementActivity.class);
                measurementIntent.putExtra("mode", "addMeasurement");
                measurementIntent.putExtra("clientId", userId);
                measurementIntent.putExtra("clientName", screenType);
                context.startActivity(measurementIntent);
                break;
            case "TRANSFORMATION":
                Intent intentTestimonial =
                        new Intent(context, ClientTestimonials.class);
                // Opens the testimonial screen in add mode for a transformation entry, with the
                // trainer id taken from userId and the client fields left empty.
                intentTestimonial.putExtra("clientId", "");
                intentTestimonial.putExtra("screenType", "trainer");
                intentTestimonial.putExtra("achievementType", "TRAN");
                intentTestimonial.putExtra("clientType", "");
                intentTestimonial.putExtra("operation", "add");
                intentTestimonial.putExtra("trainerId", userId);
                context.startActivity(intentTestimonial);
                break;

        }
    }

    /**
     * Shows a tooltip above the view on the first two calls for a given key, then never again. The
     * count is stored in shared preferences under that key, so it survives restarts. getInstance()
     * is called first so that the static prefs and edit fields are in place before they are read.
     */
    public static void showTooltipOnce(Context context, View view, String message, String key) {
        Objects.requireNonNull(AppPrefs.getInstance());
        int showCount = AppPrefs.prefs.getInt(key, 0);
        AppLog.logDebug(key + " " + showCount);
        // Counts 0 and 1 both show the tooltip; after the second display the stored value is 2 and
        // this test fails from then on.
        if (showCount < 2) {
            new SimpleTooltip.Builder(context)
                    .anchorView(view)
                    .text(message)
                    .textColor(Color.parseColor("#FFFFFF"))
                    .gravity(Gravity.TOP)
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .build()
                    .show();

            // increase counter in shared preferences
            Objects.requireNonNull(AppPrefs.getInstance());
            AppPrefs.edit.putInt(key, showCount + 1);
            // commit() writes synchronously before returning, so the new count is on disk before
            // the next call to this method.
            AppPrefs.edit.commit();

        }
    }
}
