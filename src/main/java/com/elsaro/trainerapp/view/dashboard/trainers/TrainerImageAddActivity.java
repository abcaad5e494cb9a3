/*
 * Collects one achievement entry (CERT, AWARDS, TESTI or TRAN) in add or edit mode and posts it,
 * with an optional image, to the trainer API. onCreate reads the intent extras, chooses the
 * heading and visible fields, and in edit mode calls loadImageFromUrl so the stored image can be
 * sent again. A new image goes through the permission check in onClick, the picker (request 200),
 * an optional storage permission request, the crop screen (203) and loadImageFromUri. Those steps
 * fill encodedImage and imageExtension, the shared state that the submit checks read. submitForm
 * enqueues the request, and results come back as EventBus events only between onStart and onStop:
 * a BaseResponseDO closes the screen, and an ErrorResponse for this class offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.gun0912.tedpermission.TedPermission;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddImageCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddImageTrainerCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lets a trainer add or edit certifications, awards, testimonials, and
 * transformation images. It handles image picking, crop/compress preparation,
 * type-specific form validation, API submission, and automatic return to the
 * appropriate achievement list.
 */
public class TrainerImageAddActivity extends AppCompatActivity implements View.OnClickListener, SelectOptionBottomSheet.OptionSelectListener{
    /**
     * Input fields whose trimmed text submitForm reads when the submit button or a retry is
     * tapped.
     */
    public EditText titleEdit, descriptionEdit, dateEdit, periodEdit, clientNameEdit;
    /**
     * achievementIdText and clientIdText hold the intent's achievementId and clientId rather than
     * user input; submit reads them back as the ids it sends.
     */
    public TextView titleText, linkText, stepsText, headerText, clientIdText, unitText, achievementIdText;
    public Button submitButton;
    public ImageButton backButton;

    public TextInputLayout dateLayout, periodLayout, titleInputLayout;

    public ImageView imageView;
    public Intent intent = null;
    /**
     * Copied from the intent extras in onCreate. achievementType and operation choose the layout
     * branch and are called without a null check, so both extras must be present; imageBase64 is
     * written only by loadImageFromUrl.
     */
    public String achievementType, operation, achievementId, imageUrl,title, description, clientId
            , todayDate, screenType, transformationName, transformationDay, transformationUnit
            , subTitle = "", imageExtension, imageBase64;

    public RelativeLayout rootLayout;
    public LinearLayout unitLayout, extraLayout;
    public Spinner unitSpinner;

    public ArrayAdapter spinnerAdapter;
    /**
     * An empty encodedImage means no image is ready yet. selectedUnit comes from the bottom sheet
     * or the edit intent's tranUnit, and TRAN submission is refused while it is empty.
     */
    public String encodedImage = "", selectedUnit = "";
    /**
     * Holds the picked URI while READ_EXTERNAL_STORAGE is requested, so that
     * onRequestPermissionsResult can start cropping it afterwards.
     */
    public Uri pendingImageUri;
    /**
     * While false, each tap on the image goes through TedPermission instead of opening the picker
     * directly.
     */
    public boolean permissionGranted = false;
    /**
     * Filled once in onCreate and shared by the spinner adapter and the units bottom sheet; the
     * edit path finds the saved unit with a case-sensitive indexOf on this list.
     */
    public ArrayList<String> unitOptions = new ArrayList<>();

    /**
     * Initializes this screen, reads values passed through the intent in a
     * specific order, and wires the action handlers for each control.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE blocks screenshots of this window and hides its content in
        // the recent-apps preview.
        if( AppApplication.isLiveBuild ){
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        // The layout must be set before the findViewById calls below, or each of them returns
        // null.
        setContentView(R.layout.activity_trainer_image_add);

        //create a StrictMode. This enables you to send requests on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Any exception during setup, for example from a missing required extra, is only logged,
        // and the screen stays as far as it got.
        try {
            //initialize views defined in the activity xml file
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            imageView = findViewById(R.id.imageView);
            periodLayout = findViewById(R.id.periodLayout);
            clientNameEdit = findViewById(R.id.clientNameEdit);
            extraLayout = findViewById(R.id.extraLayout);
            periodEdit = findViewById(R.id.periodEdit);
            unitSpinner = findViewById(R.id.unitSpinner);
            titleEdit = findViewById(R.id.titleEdit);
            dateLayout = findViewById(R.id.dateLayout);
            descriptionEdit = findViewById(R.id.descriptionEdit);
            dateEdit = findViewById(R.id.dateEdit);
            achievementIdText = findViewById(R.id.achievementIdText);
            clientIdText = findViewById(R.id.clientIdText);
            linkText = findViewById(R.id.linkText);
            unitLayout = findViewById(R.id.unitLayout);
            stepsText = findViewById(R.id.stepsText);

            submitButton = findViewById(R.id.submitButton);
            titleInputLayout = findViewById(R.id.titleLayout);

            // titleText stays hidden, but every branch still sets its text; headerText is the
            // visible heading.
            CommonUtils.hideViews(titleText);

            headerText = findViewById(R.id.headerText);

            headerText.setGravity(Gravity.CENTER);
            unitText = findViewById(R.id.unitText);

            // onclick calling
            backButton.setOnClickListener(this);
            imageView.setOnClickListener(this);
            dateEdit.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            linkText.setOnClickListener(this);
            stepsText.setOnClickListener(this);
            unitText.setOnClickListener(this);

            // The order fixes the spinner positions: Days is 0, Weeks 1, Months 2 and Years 3.
            unitOptions.add("Days");
            unitOptions.add("Weeks");
            unitOptions.add("Months");
            unitOptions.add("Years");

            // get intent
            intent = getIntent();
            // Each extra is read by key. tranName, tranDay and tranUnit prefill only the TRAN edit
            // fields, and subTitle replaces title there.
            achievementType = intent.getStringExtra("achievementType");
            operation = intent.getStringExtra("operation");
            achievementId = intent.getStringExtra("achievementId");
            title = intent.getStringExtra("title");
            imageUrl = intent.getStringExtra("imageUrl");
            description = intent.getStringExtra("description");
            clientId = intent.getStringExtra("clientId");
            screenType = intent.getStringExtra("screenType");
            transformationName = intent.getStringExtra("tranName");
            transformationDay = intent.getStringExtra("tranDay");
            transformationUnit = intent.getStringExtra("tranUnit");
            subTitle = intent.getStringExtra("subTitle");

            clientIdText.setText(clientId);

            // unitLayout starts hidden for every type, and each TRAN branch below hides it again.
            CommonUtils.hideViews(unitLayout);

            // The type and operation are compared case-insensitively. A pair that matches no
            // branch leaves the default layout, with only the date filled in further down.
            if ((achievementType.equalsIgnoreCase("CERT")) && operation.equalsIgnoreCase("add")) {
                titleText.setText("Add Certification");
                headerText.setText("Add Certification");
                CommonUtils.hideViews(titleInputLayout,dateEdit);

            } else if ((achievementType.equalsIgnoreCase("CERT")) && operation.equalsIgnoreCase("edit")) {
                titleText.setText("Edit Certification");
                headerText.setText("Edit Certification");
                // The stored title is treated as HTML. FROM_HTML_MODE_COMPACT is used from API 24,
                // and the one-argument fromHtml before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) titleEdit.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                else titleEdit.setText(Html.fromHtml(title));
                achievementIdText.setText(achievementId);
                CommonUtils.hideViews(titleInputLayout,dateEdit);
                // loadImageWithFlag shows the stored image at once, while loadImageFromUrl fetches
                // it again to fill the Base64 fields and keeps submit disabled until that fetch
                // ends.
                CommonUtils.loadImageWithFlag(this, imageView, imageUrl, true);
                loadImageFromUrl(imageUrl);

                // to store imageBase64 var
            } else if ((achievementType.equalsIgnoreCase("AWARDS")) && operation.equalsIgnoreCase("add")) {
                titleText.setText("Add Award");
                headerText.setText("Add Award");
                CommonUtils.hideViews(titleInputLayout,dateEdit);

            } else if ((achievementType.equalsIgnoreCase("AWARDS")) && operation.equalsIgnoreCase("edit")) {
                titleText.setText("Edit Award");
                headerText.setText("Edit Award");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) titleEdit.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                else titleEdit.setText(Html.fromHtml(title));
                achievementIdText.setText(achievementId);
                CommonUtils.hideViews(titleInputLayout,dateEdit);
                CommonUtils.loadImageWithFlag(this, imageView, imageUrl, true);
                loadImageFromUrl(imageUrl);

                // to store imageBase64 var
            } else if ((achievementType.equalsIgnoreCase("TESTI")) && operation.equalsIgnoreCase("add")) {
                // Testimonials show the date row; screenType "trainer" picks the trainer wording,
                // and any other value picks the client wording.
                CommonUtils.showViews(dateLayout);

                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("Add Testimonials");
                    headerText.setText("Add Testimonials");
                } else {
                    titleText.setText("Add Client Testimonials");
                    headerText.setText("Add Client Testimonials");
                }


            } else if ((achievementType.equalsIgnoreCase("TESTI")) && operation.equalsIgnoreCase("edit")) {
                CommonUtils.showViews(dateLayout);

                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("Edit Testimonials");
                    headerText.setText("Edit Testimonials");
                } else {
                    titleText.setText("Edit Client Testimonials");
                    headerText.setText("Edit Client Testimonials");
                }

                achievementIdText.setText(achievementId);
                // The else binds to the inner SDK check, so an empty title sets nothing on either
                // API level. title, description and imageUrl must be non-null in this branch,
                // because equalsIgnoreCase is called on each of them.
                if (!title.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) titleEdit.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                else titleEdit.setText(Html.fromHtml(title));
                if (!description.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) descriptionEdit.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                else descriptionEdit.setText(Html.fromHtml(description));

                // The image fetch runs only for a non-empty URL, so a testimonial without an image
                // can be edited and resent without one.
                if (!imageUrl.equalsIgnoreCase("")) {
                    CommonUtils.loadImageWithFlag(this, imageView, imageUrl, true);
                    loadImageFromUrl(imageUrl);
                }


            } else if ((achievementType.equalsIgnoreCase("TRAN")) && operation.equalsIgnoreCase("add")) {

                // Transformations also show the period row and the extra layout holding the client
                // name field.
                CommonUtils.showViews(dateLayout, periodLayout, extraLayout);

                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("Add Transformation");
                    headerText.setText("Add Transformation");
                    if (CalculatorConstants.collageLink.trim().equalsIgnoreCase("") && CalculatorConstants.collageSteps.trim().equalsIgnoreCase("")) {
                        unitLayout.setVisibility(View.GONE);
                    } else {
                        unitLayout.setVisibility(View.GONE);
                    }
                    // The adapter wraps the unitOptions list directly, so the spinner shows Days,
                    // Weeks, Months and Years in that order.
                    spinnerAdapter = new ArrayAdapter (this, android.R.layout.simple_spinner_dropdown_item, unitOptions);
                    unitSpinner.setAdapter(spinnerAdapter);
                } else {
                    titleText.setText("Add Client Transformation");
                    headerText.setText("Add Client Transformation");
                    if (CalculatorConstants.collageLink.trim().equalsIgnoreCase("") && CalculatorConstants.collageSteps.trim().equalsIgnoreCase("")) {
                        unitLayout.setVisibility(View.GONE);
                    } else {
                        unitLayout.setVisibility(View.GONE);
                    }
                    spinnerAdapter = new ArrayAdapter (this, android.R.layout.simple_spinner_dropdown_item, unitOptions);
                    unitSpinner.setAdapter(spinnerAdapter);
                }


            } else if ((achievementType.equalsIgnoreCase("TRAN")) && operation.equalsIgnoreCase("edit")) {
                CommonUtils.showViews(dateLayout, periodLayout, extraLayout);

                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("Edit Transformation");
                    headerText.setText("Edit Transformation");
                    if (CalculatorConstants.collageLink.trim().equalsIgnoreCase("") && CalculatorConstants.collageSteps.trim().equalsIgnoreCase("")) {
                        unitLayout.setVisibility(View.GONE);
                    } else {
                        unitLayout.setVisibility(View.GONE);
                    }
                    spinnerAdapter = new ArrayAdapter (this, android.R.layout.simple_spinner_dropdown_item, unitOptions);
                    unitSpinner.setAdapter(spinnerAdapter);
                    // transformationUnit must be non-null here. indexOf is case-sensitive: "Weeks"
                    // gives 1, while "weeks" gives -1, and that -1 is what reaches setSelection.
                    if (!transformationUnit.trim().equalsIgnoreCase("")) {
                        unitText.setText(transformationUnit);
                        // Setting selectedUnit here lets an edit pass the unit check on submit
                        // without opening the bottom sheet again.
                        selectedUnit = transformationUnit;
                        int currentItem = unitOptions.indexOf(selectedUnit);
                        unitSpinner.setSelection(currentItem);
                    }

                } else {
                    titleText.setText("Edit Client Transformation");
                    headerText.setText("Edit Client Transformation");
                    if (CalculatorConstants.collageLink.trim().equalsIgnoreCase("") && CalculatorConstants.collageSteps.trim().equalsIgnoreCase("")) {
                        unitLayout.setVisibility(View.GONE);
                    } else {
                        unitLayout.setVisibility(View.GONE);
                    }
                    spinnerAdapter = new ArrayAdapter (this, android.R.layout.simple_spinner_dropdown_item, unitOptions);
                    unitSpinner.setAdapter(spinnerAdapter);
                    if (!transformationUnit.trim().equalsIgnoreCase("")) {
                        unitText.setText(transformationUnit);
                        selectedUnit = transformationUnit;
                        int currentItem = unitOptions.indexOf(selectedUnit);
                        unitSpinner.setSelection(currentItem);
                    }
                }

                // Unlike TESTI edit, this branch null-checks every extra before use, and it fills
                // titleEdit from subTitle instead of title.
                achievementIdText.setText(achievementId);
                if (subTitle != null) {
                    if (!subTitle.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) titleEdit.setText(Html.fromHtml(subTitle, Html.FROM_HTML_MODE_COMPACT));
                    else titleEdit.setText(Html.fromHtml(subTitle));
                }
                if (description != null) {
                    if (!description.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) descriptionEdit.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                    else descriptionEdit.setText(Html.fromHtml(description));
                }
                if (imageUrl != null) {
                    if (!imageUrl.equalsIgnoreCase("")) {
                        CommonUtils.loadImageWithFlag(this, imageView, imageUrl, true);
                        loadImageFromUrl(imageUrl);
                    }
                }
                if (transformationName != null) {
                    if (!transformationName.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) clientNameEdit.setText(Html.fromHtml(transformationName, Html.FROM_HTML_MODE_COMPACT));
                    else clientNameEdit.setText(Html.fromHtml(transformationName));
                }
                if (transformationDay != null) {
                    if (!transformationDay.equalsIgnoreCase("")) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) periodEdit.setText(Html.fromHtml(transformationDay, Html.FROM_HTML_MODE_COMPACT));
                    else periodEdit.setText(Html.fromHtml(transformationDay));
                }

            }

            // The date field defaults to today as day/month/four-digit year in the device locale;
            // the picker in onClick can overwrite it later.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            todayDate = sdf.format(new Date());
            dateEdit.setText(todayDate);

            // Fonts are applied last, after every view it touches has been found.
            refreshUi();

        } catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog still showing from submitForm, so that it does not outlive
        // the activity.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events for other screens carry a different class name and are ignored, so only
        // failed requests from this activity get the retry Snackbar.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            // dismiss progress dialog ;
            CommonUtils.dismissProgress(this);

            // Show error snackbar with retry
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry repeats the type checks from submit against the current field values,
                    // but it reports problems through Snackbars, and for TRAN it checks only the
                    // image, not the name, period or unit.
                    if ((achievementType.equalsIgnoreCase("CERT")) || (achievementType.equalsIgnoreCase("AWARDS"))) {
                        // The retry path checks encodedImage, which holds the picked or kept
                        // image; imageExtension is set with it, so it is not null once
                        // encodedImage is non-empty.
                        if (!encodedImage.equalsIgnoreCase("") && !imageExtension.equalsIgnoreCase(""))
                            if (!titleEdit.getText().toString().equalsIgnoreCase("")) submitForm(encodedImage
                                    , imageExtension
                                    , titleEdit.getText().toString().trim()
                                    , achievementType
                                    , descriptionEdit.getText().toString().trim()
                                    , achievementIdText.getText().toString().trim()
                                    , clientIdText.getText().toString().trim()
                                    , clientNameEdit.getText().toString().trim()
                                    , periodEdit.getText().toString().trim()
                                    , selectedUnit);
                            else titleEdit.setError("Enter Title");
                        else CommonUtils.showSnackbar(rootLayout, "Select image", Snackbar.LENGTH_SHORT);

                    } else if (achievementType.equalsIgnoreCase("TESTI")) {
                        // A testimonial needs a title or a description. The image is optional, so
                        // encodedImage may be empty and imageExtension null when this is sent.
                        if (titleEdit.getText().toString().trim().equalsIgnoreCase("") && descriptionEdit.getText().toString().trim().equalsIgnoreCase("")) CommonUtils.showSnackbar(rootLayout, "Enter Title or Description", Snackbar.LENGTH_SHORT);
                        else submitForm(encodedImage
                                , imageExtension
                                , titleEdit.getText().toString().trim()
                                , achievementType, descriptionEdit.getText().toString().trim()
                                , achievementIdText.getText().toString().trim(), clientIdText.getText().toString().trim()
                                , clientNameEdit.getText().toString().trim()
                                , periodEdit.getText().toString().trim()
                                , selectedUnit);

                    } else if ((achievementType.equalsIgnoreCase("TRAN"))) {
                        if (!encodedImage.equalsIgnoreCase("") && !imageExtension.equalsIgnoreCase("")) {
                            submitForm(encodedImage
                                    , imageExtension
                                    , titleEdit.getText().toString().trim()
                                    , achievementType
                                    , descriptionEdit.getText().toString().trim()
                                    , achievementIdText.getText().toString().trim()
                                    , clientIdText.getText().toString().trim()
                                    , clientNameEdit.getText().toString().trim()
                                    , periodEdit.getText().toString().trim()
                                    , selectedUnit);

                        } else CommonUtils.showSnackbar(rootLayout, "Select image", Snackbar.LENGTH_SHORT);

                    }
                }
            });
        }
    }
    /**
     * Downloads the existing image on a background thread and posts the result back to the UI
     * thread. There it fills imageBase64, encodedImage and imageExtension, so an edit can be
     * resubmitted without picking a new image, unless an image was picked meanwhile. Any failure
     * is only printed and leaves those fields unchanged. Submit waits for the download to end, so
     * an edit is not sent without its image.
     */
    public final void loadImageFromUrl(String url) {
        // The finally block below re-enables the button on every path, including a bad URL or an
        // image that could not be decoded.
        submitButton.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or malformed URL string throws here and ends in the catch, leaving
                    // the Base64 fields empty.
                    URL imageUrl = new URL(url);
                    // Retrieve the image from the URL and set it on the ImageView
                    Bitmap bitmap = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The bitmap is encoded again as JPEG at quality 100, so the bytes sent can
                    // differ in size from the file on the server.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageInByte = baos.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the output; loadImageFromUri encodes
                    // with the same flag.
                    String downloadedBase64 = Base64.encodeToString(imageInByte, Base64.DEFAULT);
                    // The fields are written only on the UI thread, so this write cannot
                    // interleave with the Glide callback in loadImageFromUri, which also runs
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An image picked while the download ran is kept.
                            if (!encodedImage.equalsIgnoreCase("")) return;
                            imageBase64 = downloadedBase64;
                            imageExtension = ".jpg";
                            encodedImage = downloadedBase64;
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                } finally {
                    runOnUiThread(() -> submitButton.setEnabled(true));
                }
            }
        }).start();
    }

    /**
     * Loads the cropped or newly selected image into the preview and converts
     * it into Base64 and file-extension values required by the backend API.
     */
    public final void loadImageFromUri(Uri uri) {
        try {
            Bitmap scaledBitmap;

            // Up to API 28 the bitmap is scaled to fit 500x500, keeping its aspect ratio; from API 29
            // ImageDecoder keeps the full decoded size, so the uploaded JPEG can be much larger on
            // newer devices.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Up to API 28 the bitmap is scaled so its longer side is 500. For example,
                // 1000x750 gives a scale of 0.5 and a 500x375 result, and 200x100 gives 2.5 and
                // 500x250, so small images are scaled up.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                float scale = 500f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);

            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), uri);
                // From API 29 the decoded bitmap is used at full size, without the 500-pixel
                // scaling.
                scaledBitmap = ImageDecoder.decodeBitmap(source);

            }
            // Glide loads the URI only to drive the preview; the callback then replaces the
            // preview with scaledBitmap, and the Base64 fields are set only once Glide reports
            // the resource ready. Submitting before then finds encodedImage empty and shows
            // "Select Image" for CERT, AWARDS and TRAN.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(uri);
            // The target's super call draws Glide's bitmap first; the callback then overwrites it
            // with scaledBitmap, so the preview matches the bytes that are uploaded.
            requestBuilder.into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The upload is encoded from scaledBitmap, not from the resource Glide
                        // delivered.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageInByte = baos.toByteArray();
                        // This path stores Base64 with extension "jpg", while loadImageFromUrl
                        // stores it with ".jpg"; the server receives whichever the most recent
                        // load produced.
                        encodedImage = Base64.encodeToString(imageInByte, Base64.DEFAULT);
                        imageExtension = "jpg";
                        // Prints the whole Base64 string to standard output each time an image is
                        // loaded.
                        System.out.println("url2-----" + encodedImage);
                        imageView.setImageBitmap(scaledBitmap);
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                        CommonUtils.showErrorToast(TrainerImageAddActivity.this, e.getLocalizedMessage());
                    }
                }
            });
        } catch (IOException e) {
            // An IOException from reading or decoding the URI shows a toast; any other exception
            // is only logged.
            e.printStackTrace();
            CommonUtils.showErrorToast(this, e.getLocalizedMessage());

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());

        }
    }

    /**
     * Calls the correct trainer API for the selected achievement type with
     * this form's data.
     */
    public final void submitForm(String image, String extension, String title, String achievementType
            , String description, String achievementId, String clientId, String clientName, String day, String unit) {
        try {
            // The progress dialog is dismissed by onSuccessEvent or onErrorEvent. If
            // achievementType matches neither branch below, nothing is sent and the dialog stays
            // open.
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);

            // TrainerBO is built for the callbacks; the request itself goes through the static
            // trainerService field.
            TrainerBO trainerBO = new TrainerBO(this);

            // CERT and AWARDS go to the achievement endpoint without the client fields. TESTI and
            // TRAN go to the testimonials endpoint, which also receives the client id, client
            // name, period and unit.
            if ((achievementType.equalsIgnoreCase("CERT")) || (achievementType.equalsIgnoreCase("AWARDS"))) {

                // The trainer id comes from AppPrefs and falls back to "0" when TRAINER_USER_ID is
                // not stored.
                TrainerBO.trainerService.getTrainerAddAchievement(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                        image, extension, title, achievementType, description, achievementId)
                        .enqueue(new AddImageCallback(trainerBO));

            } else if ((achievementType.equalsIgnoreCase("TESTI")) || (achievementType.equalsIgnoreCase("TRAN"))) {

                TrainerBO.trainerService.getTrainerAddTestimonials(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded"
                        , AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                        image, extension, title, achievementType
                        , description, achievementId, clientId, clientName, day, unit).enqueue(new AddImageTrainerCallback(trainerBO));
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());

        }
    }

    /**
     * A list result only closes the progress dialog; the screen stays open.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> objList) {
        // dismiss progress dialog ;
        CommonUtils.dismissProgress(this);

    }

    /**
     * Applies the light font to titleText, submitButton and linkText, and the regular font to
     * stepsText.
     */
    public final void refreshUi() {
        CommonUtils.applyFontLight(TrainerImageAddActivity.this, titleText, submitButton, linkText);
        CommonUtils.applyFontRegular(TrainerImageAddActivity.this, stepsText);
    }

    /**
     * A BaseResponseDO of any origin closes this screen while it is registered. Only CERT and
     * AWARDS set the refreshTrainerProfile flag; TESTI and TRAN finish without it.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        // dismiss progress dialog ;
        CommonUtils.dismissProgress(this);

        try {
            // achievementType is read at this point, so a success event that arrives after a
            // failed onCreate is caught and logged instead of closing the screen.
            if ((achievementType.equalsIgnoreCase("CERT")) || (achievementType.equalsIgnoreCase("AWARDS"))) {
                AppApplication.refreshTrainerProfile = true;
            }
            // Any BaseResponseDO posted while this screen is registered closes it.
            finish();

        } catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped do not reach it, and a progress dialog shown before that can stay open until
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the image picker chooser.
     */
    public void onSelectImageClick(View view) {
        // Request code 200 is the one onActivityResult checks for the picker result.
        startActivityForResult(CropImage.getPickImageChooserIntent(this), 200);
    }
    /**
     * Starts the crop screen with request code 203, which onActivityResult checks to load the
     * cropped image. The options are set before the intent is built, so they take effect in that
     * intent.
     */
    public final void startImageCrop(Uri cropImageUri) {
        try {
            // The crop screen offers free-form cropping with no guidelines, multi-touch or
            // auto-zoom, and its confirm button reads "Next".
            CropImage.ActivityBuilder builder = CropImage.activity(cropImageUri);
            builder.setCropMenuCropButtonTitle("Next");
            builder.setActivityTitle("Crop Image");
            builder.setGuidelines(CropImageView.Guidelines.OFF);
            builder.setMultiTouchEnabled(false);
            builder.setAutoZoomEnabled(false);
            builder.setFixAspectRatio(false);
            startActivityForResult(builder.getIntent(this), 203);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Only the option name is used. It becomes both the label and the unit value sent with a TRAN
     * request, for example "Weeks".
     */
    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String flag, int position) {
        selectedUnit = optionName;
        unitText.setText(optionName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // When the picked URI needs storage permission, cropping waits for
            // onRequestPermissionsResult; otherwise it starts immediately.
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(TrainerImageAddActivity.this, data);

                boolean requirePermissions = CropImage.isReadExternalStoragePermissionsRequired(this, imageUri);

                if (!requirePermissions) {
                    startImageCrop(imageUri);

                } else {
                    this.pendingImageUri = imageUri;
                    // The request code 0 is not checked in onRequestPermissionsResult, which
                    // relies on pendingImageUri instead.
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

                }
            }
            // The crop result is read before resultCode is checked, so a cancelled crop still
            // passes through this parse; only RESULT_OK uses result.getUri(), and 204 is handled as the
            // crop error code.
            if(requestCode == 203) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        // imageSize stays 0 when the stream cannot be opened or comes back null,
                        // and 0 passes the size check below.
                        long imageSize = 0;
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(resultUri);
                            if (inputStream != null) {
                                // available() reports the bytes readable without blocking, and
                                // that count is used here as the file size.
                                imageSize = inputStream.available();
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // 5242880*2 is 10485760 bytes, the 10 MB in the toast; an image of exactly
                        // 10485760 bytes is rejected.
                        if (imageSize < 5242880*2) {
                            loadImageFromUri(resultUri);
                        } else Toast.makeText(this, "Image size must be less than 10 MB", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == 204) Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();

            }
        } catch(Exception e) { AppLog.logError(e.getLocalizedMessage());
        }

    }



    @Override
    public void onClick(View view) {

        // Dispatches every click registered in onCreate; ids that are not listed fall through to
        // default and are ignored.
        switch (view.getId()) {
            case R.id.backButton:
                finish();

                break;


            case R.id.unitText: // show unit options in the bottom sheet
                // The bottom sheet reads these static fields when it is built, so they must be set
                // before show; the chosen option returns through onOptionSelected.
                SelectOptionBottomSheet.mode = "units";
                SelectOptionBottomSheet.options = unitOptions;
                SelectOptionBottomSheet bottomSheet = new SelectOptionBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "");

                break;


            case R.id.imageView:
                // permissionGranted is set only by ImagePermissionListener once access is granted,
                // so until then every tap goes through the permission request.
                if (permissionGranted) {
                    onSelectImageClick(view);
                } else {
                    ImagePermissionListener permissionlistener = new ImagePermissionListener(TrainerImageAddActivity.this, view);

                    // API 33 and later ask for READ_MEDIA_IMAGES, and older versions ask for
                    // READ_EXTERNAL_STORAGE; CAMERA is requested on both.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        TedPermission.Builder builder = TedPermission.with(TrainerImageAddActivity.this);
                        builder.setPermissionListener(permissionlistener);
                        builder.setDeniedTitle("Permission denied");
                        builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                        builder.setGotoSettingButtonText("Go To Settings");
                        builder.setPermissions(new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA});
                        builder.check();
                    } else {
                        TedPermission.Builder builder = TedPermission.with(TrainerImageAddActivity.this);
                        builder.setPermissionListener(permissionlistener);
                        builder.setDeniedTitle("Permission denied");
                        builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                        builder.setGotoSettingButtonText("Go To Settings");
                        builder.setPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA});
                        builder.check();
                    }
                }
                break;


            case R.id.dateEdit: // to select date from date picker
                // cal holds the current time; the listener writes the picked day into the same
                // instance.
                final Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.MONTH, monthOfYear);
                                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                                dateEdit.setText(sdf.format(cal.getTime()));
                            }
                        }, year, month, day);

                // The maximum is read from cal before any date is picked, so the picker allows no
                // day later than today.
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                dialog.show();

                break;

            case R.id.stepsText:
                // show dialog for steps.
                CommonUtils.showConfirmDialogWithOptions(this, CalculatorConstants.collageSteps,"Steps to create collage", "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (id == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            }
                        }, true, true);
                break;


            case R.id.linkText:

                // The link is opened with ACTION_VIEW only when CalculatorConstants.collageLink is
                // non-empty; otherwise the tap does nothing.
                if (!CalculatorConstants.collageLink.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CalculatorConstants.collageLink));
                    startActivity(intent);
                }

                break;


            case R.id.submitButton: // read selected form data and call webservice accordingly.
                // CERT and AWARDS first need an image, reported by a toast, and then a non-empty
                // title, reported as an error on titleEdit.
                if (achievementType.equalsIgnoreCase("CERT") || (achievementType.equalsIgnoreCase("AWARDS"))) {
                    if (encodedImage == null || encodedImage.equalsIgnoreCase("") || imageExtension == null || imageExtension.equalsIgnoreCase("")) {
                        CommonUtils.showErrorToast(this, "Select Image");
                        break;
                    }
                    if (!titleEdit.getText().toString().equalsIgnoreCase("")) submitForm(encodedImage
                            , imageExtension
                            , titleEdit.getText().toString().trim()
                            , achievementType
                            , descriptionEdit.getText().toString().trim()
                            , achievementIdText.getText().toString().trim()
                            , clientIdText.getText().toString().trim()
                            , clientNameEdit.getText().toString().trim()
                            , periodEdit.getText().toString().trim()
                            , selectedUnit);
                    else titleEdit.setError("Enter Title");
                    // submit client testimonials
                } else if (achievementType.equalsIgnoreCase("TESTI")) {
                    if (titleEdit.getText().toString().trim().equalsIgnoreCase("") && descriptionEdit.getText().toString().trim().equalsIgnoreCase("")) CommonUtils.showErrorToast(this, "Enter Title or Description");
                    else submitForm(encodedImage
                            , imageExtension
                            , titleEdit.getText().toString().trim()
                            , achievementType, descriptionEdit.getText().toString().trim()
                            , achievementIdText.getText().toString().trim(), clientIdText.getText().toString().trim()
                            , clientNameEdit.getText().toString().trim()
                            , periodEdit.getText().toString().trim()
                            , selectedUnit);

                    // submit client transformation
                } else if ((achievementType.equalsIgnoreCase("TRAN"))) {
                    // The checks run in order: client name, period, unit, then image. Only the
                    // first one that fails is reported, and the label "Select" counts as no unit.
                    if (clientNameEdit.getText().toString().trim().equalsIgnoreCase("")) clientNameEdit.setError("Enter client Name");
                    else if (periodEdit.getText().toString().trim().equalsIgnoreCase("")) periodEdit.setError("Enter Transformation period");
                    else if (unitText.getText().toString().equalsIgnoreCase("Select") || selectedUnit.equalsIgnoreCase("")) CommonUtils.showErrorToast(this, "Select Transformation Unit");
                    else if (encodedImage == null || encodedImage.equalsIgnoreCase("") || imageExtension == null || imageExtension.equalsIgnoreCase("")) CommonUtils.showErrorToast(this, "Select Image");
                    else submitForm(encodedImage
                                , imageExtension
                                , titleEdit.getText().toString().trim()
                                , achievementType
                                , descriptionEdit.getText().toString().trim()
                                , achievementIdText.getText().toString().trim()
                                , clientIdText.getText().toString().trim()
                                , clientNameEdit.getText().toString().trim()
                                , periodEdit.getText().toString().trim()
                                , selectedUnit);

                }

                break;


            default:
                break;
        }
    }

    /**
     * Handles one-time storage permission recovery when the user chooses an
     * image URI that the platform marks as requiring explicit access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. Cropping resumes only when a picked URI is
        // waiting; every other outcome shows the cancelling toast.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(pendingImageUri);

        } else Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();

    }

}
