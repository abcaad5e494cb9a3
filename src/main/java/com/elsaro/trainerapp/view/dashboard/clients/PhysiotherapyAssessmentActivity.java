/*
 * Shows a client's stored physiotherapy assessment and can send it back to the server, together
 * with up to four images. onCreate binds the views and hides the editing controls, then asks
 * ClientRepository for the form with this activity as listener. The loaded form arrives in
 * onPhysioFormLoaded, which fills the text, radio and image views and keeps the details object for
 * later taps and submits. Images, whether downloaded from stored URLs or picked and cropped
 * through onActivityResult, end up as Base64 strings in four per-slot fields. onClick checks the
 * inputs, maps the checked radio buttons to code strings and sends everything through
 * addPhysioFormInfo, and onPhysioFormSaved then closes the screen. The progress indicator is shown
 * before each request and dismissed in the matching success callback or in onError.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.AddPhysioFormCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.PhysioFormInfoCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Handles its own clicks and receives every ClientRepository callback. Only the physio form load,
 * the physio form save and the error callbacks do any work here.
 */
public class PhysiotherapyAssessmentActivity extends AppCompatActivity implements View.OnClickListener, ClientRepository.ClientCallback {

    public ImageButton backButton;
    public TextView tvTitle;

    public com.google.android.material.textfield.TextInputLayout complainLayout;
    public EditText complainEdit;
    public TextView tvChiefLabel;
    public TextView tvChiefComplainDisplay;

    public TextView tvDurationLabel;
    public RadioGroup durationGroup;
    public RadioButton fewDaysRadio;
    public RadioButton oneMonthRadio;
    public RadioButton moreThanMonthRadio;

    public TextView tvStartLabel;
    public RadioGroup startGroup;
    public RadioButton dtRadio;
    public RadioButton oaRadio;
    public RadioButton sdnRadio;
    public RadioButton ukRadio;

    public TextInputLayout unknownReasonLayout;
    public EditText unknownReasonEdit;
    public TextView tvUnknownLabel;
    public TextView tvUnknownReason;

    public TextView tvPainGradeLabel;
    public com.google.android.material.textfield.TextInputLayout painGradeLayout;
    public EditText painGradeEdit;
    public TextView tvPainGrade;
    public TextView tvUploadedLabel;
    public ImageView ivUploadIcon;
    public TextView tvUploadInfo;
    public ImageView imageOneView;
    public ImageView imageTwoView;
    public ImageView imageThreeView;
    public ImageView imageFourView;

    public TextInputLayout noteLayout;
    public EditText noteEdit;
    public TextView tvNoteLabel;
    public TextView tvNote;

    public Button submitButton;


    /**
     * Holds a picked image while the storage permission request is pending, so that
     * onRequestPermissionsResult can start the crop once access is granted.
     */
    public Uri pendingImageUri;
    /**
     * Chooses which of the four slots a finished crop fills, as "1" to "4". Any other value,
     * including the initial "", still runs the encoding and cleanup but fills no slot and changes
     * no view.
     */
    public String imageIndex = "";
    /**
     * Set to ".jpg" by both the crop path and the download path. It is a single value shared by
     * all four slots and is sent once with the submit.
     */
    public String imageExtension = "";
    public String imagePath = "";
    public String imageName = "";

    /**
     * Base64 text of each slot's image, as sent on submit. A slot stays "" until a crop or a
     * download fills it, and an empty slot is sent as "".
     */
    public String imageOneBase64 = "";
    public String imageTwoBase64 = "";
    public String imageThreeBase64 = "";
    public String imageFourBase64 = "";

    /**
     * Rebuilt on every image tap, so it only ever holds the intent for the most recent zoom.
     */
    public Intent zoomIntent;

    /**
     * The codes sent on submit. onClick sets them from the checked radio buttons and they stay ""
     * until then. If a later submit finds a group unchecked, that code keeps its earlier value.
     */
    public String problemDuration = "";
    public String howStart = "";

    /**
     * Read from the "customerUserId" extra. It stays null when the extra is absent, and that null
     * is passed to both requests.
     */
    public String customerId;
    /**
     * The stored form, set only by onPhysioFormLoaded. Image taps and the submitted form id read
     * it, and both check it for null first.
     */
    public PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings. Only live builds
        // set it.
        if (AppApplication.isLiveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.client_view_physiotherapy_screen);

        // This policy permits all operations on the main thread, such as the media store write and
        // file read that loadImageFromUrl does there with each downloaded image.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Any exception during setup is logged and swallowed. The screen then stays with whatever
        // views were bound and listeners attached before the failure.
        try{
            LinearLayout mainLayout = findViewById(R.id.layoutMain);
            backButton = findViewById(R.id.btnBack);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            tvTitle = findViewById(R.id.tvTitle);
            complainLayout = (com.google.android.material.textfield.TextInputLayout) findViewById(R.id.tlChiefComplaint);
            complainEdit = findViewById(R.id.etChiefComplaint);
            tvChiefLabel = findViewById(R.id.tvLabelChiefComplaint);
            tvChiefComplainDisplay = findViewById(R.id.tvChiefComplaintDisplay);
            tvDurationLabel = findViewById(R.id.tvLabelDuration);
            durationGroup = findViewById(R.id.rgDuration);
            fewDaysRadio = findViewById(R.id.rbFewDays);
            oneMonthRadio = findViewById(R.id.rbOneMonth);
            moreThanMonthRadio = findViewById(R.id.rbMoreThanMonth);
            tvStartLabel = findViewById(R.id.tvLabelHowStart);
            startGroup = findViewById(R.id.rgHowStart);
            dtRadio = findViewById(R.id.rbDT);
            oaRadio = findViewById(R.id.rbOA);
            sdnRadio = findViewById(R.id.rbSDN);
            ukRadio = findViewById(R.id.rbUK);
            unknownReasonLayout = findViewById(R.id.tlUnknown);
            unknownReasonEdit = findViewById(R.id.etUnknown);
            tvUnknownLabel = findViewById(R.id.tvLabelUnknown);
            tvUnknownReason = findViewById(R.id.tvUnknownDisplay);
            tvPainGradeLabel = findViewById(R.id.tvNoteLabel);
            painGradeLayout = (com.google.android.material.textfield.TextInputLayout) findViewById(R.id.tlPainGrade);
            painGradeEdit = findViewById(R.id.etPainGrade);
            tvPainGrade = findViewById(R.id.tvPainGradeDisplay);
            LinearLayout uploadLayout = findViewById(R.id.uploadImageLayout);
            tvUploadedLabel = findViewById(R.id.tvUploadedLabel);
            ivUploadIcon = findViewById(R.id.imgUploadIcon);
            tvUploadInfo = findViewById(R.id.tvUploadInfo);
            imageOneView = findViewById(R.id.ivImageOneView);
            imageTwoView = findViewById(R.id.ivImageTwoView);
            imageThreeView = findViewById(R.id.ivImageThreeView);
            imageFourView = findViewById(R.id.ivImageFourView);
            noteLayout = findViewById(R.id.tlNote);
            noteEdit = findViewById(R.id.etNote);
            tvNoteLabel = findViewById(R.id.tvLabelNote);
            tvNote = findViewById(R.id.tvNoteDisplay);
            submitButton = findViewById(R.id.btnSubmit);

            // One listener handles all six clickable views, and onClick branches on the view id.
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            imageOneView.setOnClickListener(this);
            imageTwoView.setOnClickListener(this);
            imageThreeView.setOnClickListener(this);
            imageFourView.setOnClickListener(this);

            // The reason input stays hidden in every branch below. Only the read-only label and
            // text for the reason are ever shown.
            CommonUtils.hideViews(unknownReasonLayout);

            // The edit layouts and the submit button start hidden, so the screen opens as a
            // read-only display of the stored form.
            CommonUtils.hideViews(complainLayout, painGradeLayout, noteLayout, submitButton, tvUnknownLabel, tvUnknownReason, ivUploadIcon, tvUploadInfo);

            // Runs after binding, because it styles the fields assigned above.
            applyFieldStyles();

            if (getIntent().getStringExtra("customerUserId") != null){
                customerId = getIntent().getStringExtra("customerUserId");
            }

            tvUploadedLabel.setText("Uploaded Photos: ");

            // Choosing any duration clears the error that a failed submit left on the group.
            durationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    fewDaysRadio.setError(null);
                    oneMonthRadio.setError(null);
                    moreThanMonthRadio.setError(null);
                }
            });

            // Calling setChecked from onPhysioFormLoaded also fires this listener, not only a tap.
            // Choosing UK reveals the reason label and text. The other three options hide them and
            // blank the reason input, so the submit then sends "" as the reason.
            startGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    dtRadio.setError(null);
                    oaRadio.setError(null);
                    sdnRadio.setError(null);
                    ukRadio.setError(null);

                    switch (checkedId){
                        case R.id.rbUK:
                            CommonUtils.hideViews(unknownReasonLayout);
                            CommonUtils.showViews(tvUnknownLabel, tvUnknownReason);

                            break;
                        case R.id.rbDT:
                        case R.id.rbOA:
                        case R.id.rbSDN:
                            CommonUtils.hideViews(unknownReasonLayout, tvUnknownLabel, tvUnknownReason);
                            unknownReasonEdit.setText("");
                            break;
                    }
                }
            });


            // With these off, taps cannot change the selection. Only setChecked in
            // onPhysioFormLoaded checks a button.
            fewDaysRadio.setClickable(false);
            oneMonthRadio.setClickable(false);
            moreThanMonthRadio.setClickable(false);
            dtRadio.setClickable(false);
            oaRadio.setClickable(false);
            sdnRadio.setClickable(false);
            ukRadio.setClickable(false);

            // The listener is set before the request is enqueued. The callback is built around
            // this repository.
            ClientRepository repository = new ClientRepository(this);
            repository.listener = this;
            // Sends the stored token and the customer id as a form-encoded request. The id is null
            // when the intent had no extra.
            ClientRepository.clientApi.getPhysioFormInfo(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerId)
                    .enqueue(new PhysioFormInfoCallback(repository));
            // The progress indicator is dismissed in onPhysioFormLoaded, or in onError.
            CommonUtils.showProgress(this);

        }catch (Exception ex){
            // Only the message is logged, and the exception is not rethrown.
            AppLog.logError(ex.getLocalizedMessage());
        }

    }


    /**
     * Applies a light, bold or regular font to each group of text views. It relies on the fields
     * having been bound, so onCreate calls it after the findViewById calls.
     */
    public final void applyFieldStyles() {

        CommonUtils.applyFontLight(this, tvTitle, submitButton);
        CommonUtils.applyFontBold(this, tvChiefLabel, tvDurationLabel, tvStartLabel, tvUnknownLabel, tvPainGradeLabel, tvNoteLabel, tvUploadedLabel);
        CommonUtils.applyFontRegular(this, tvChiefComplainDisplay, tvNote, tvUnknownReason);

    }

    /**
     * Builds the cropper's activity intent for the given image: guidelines hidden, multi-touch
     * off, auto-zoom on, with a starting ratio of 1:1. The cropped result comes back to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startImageCrop(Uri imageUri) {

        CropImage.ActivityBuilder cropIntent = CropImage.activity(imageUri);


        cropIntent.setCropMenuCropButtonTitle("Next");
        cropIntent.setActivityTitle("Crop Image");

        cropIntent.setGuidelines(CropImageView.Guidelines.OFF);
        cropIntent.setMultiTouchEnabled(false);
        cropIntent.setAutoZoomEnabled(true);
        cropIntent.setFixAspectRatio(false);

        cropIntent.setAspectRatio(1, 1);
        Intent intent = cropIntent.getIntent(this);
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);

    }


    /**
     * Looks up the DATA column, which is the file path, for a content URI and returns the first
     * row's value. getColumnIndexOrThrow throws if the provider lacks that column. managedQuery
     * ties the cursor to this activity's lifecycle.
     */
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

    /**
     * MediaStore insertImage stores the bitmap as a new image titled "Title" and returns its
     * content URI as a string, which is parsed here. The caller must delete that entry when it no
     * longer needs it.
     */
    public final Uri insertBitmapUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
    }

    /**
     * The two request codes are checked one after the other. A pick result either starts the crop
     * or waits for permission, and the crop result then arrives as a separate call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // A cancelled pick (any result other than RESULT_OK) ends here with nothing done.
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {

                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                // Ask for storage access first when the picked image needs it
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    pendingImageUri = imageUri;
                    // The request code 0 is not checked in onRequestPermissionsResult, which acts
                    // on pendingImageUri alone.
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                } else {
                    startImageCrop(imageUri);
                }

            }

            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                // Read before the result code is checked. It is only used on the RESULT_OK branch.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {

                    Uri resultUri = result.getUri();

                    try {
                        Bitmap thumbnail = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        // Scales to exactly 200 by 200 pixels, whatever the shape of the crop. For
                        // example, a 400 by 300 crop becomes 200 by 200.
                        Bitmap compressedBitmap = Bitmap.createScaledBitmap(thumbnail, 200, 200, true);

                        // The bitmap is written to the media store only so that getImagePath can
                        // return a file path for it. That entry and its file are deleted once the
                        // bytes have been encoded.
                        Uri bitmapUri = insertBitmapUri(this, compressedBitmap);

                        File fileCache = new File(getImagePath(bitmapUri));


                        // The bytes encoded below come from this in-memory JPEG at quality 100,
                        // not from the media store file.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] jpegBytes = baos.toByteArray();

                        // imagePath keeps the temporary file's path even after the file is deleted
                        // below.
                        imagePath = fileCache.toString();

                        imageExtension = ".jpg";

                        // Base64.DEFAULT wraps the output with line breaks, so each slot string
                        // contains newlines. The slot's view also shows the scaled bitmap, so the
                        // screen matches what will be sent.
                        if (imageIndex.equalsIgnoreCase("1")) {
                            imageOneBase64 = Base64.encodeToString(jpegBytes, Base64.DEFAULT);
                            URLEncoder.encode(imageOneBase64, "UTF-8");
                            imageOneView.setImageBitmap(compressedBitmap);
                        }else if (imageIndex.equalsIgnoreCase("2")){
                            imageTwoBase64 = Base64.encodeToString(jpegBytes, Base64.DEFAULT);
                            URLEncoder.encode(imageTwoBase64, "UTF-8");
                            imageTwoView.setImageBitmap(compressedBitmap);
                        }else if (imageIndex.equalsIgnoreCase("3")){
                            imageThreeBase64 = Base64.encodeToString(jpegBytes, Base64.DEFAULT);
                            URLEncoder.encode(imageThreeBase64, "UTF-8");
                            imageThreeView.setImageBitmap(compressedBitmap);
                        }else if(imageIndex.equalsIgnoreCase("4")) {
                            imageFourBase64 = Base64.encodeToString(jpegBytes, Base64.DEFAULT);
                            URLEncoder.encode(imageFourBase64, "UTF-8");
                            imageFourView.setImageBitmap(compressedBitmap);
                        }


                        // Cleanup errors are logged here and do not undo the slot that was just
                        // filled.
                        try {
                            getContentResolver().delete(bitmapUri, null, null);
                            fileCache.delete();
                            if (fileCache.exists()) {
                                fileCache.getCanonicalFile().delete();
                                if (fileCache.exists()) {
                                    getApplicationContext().deleteFile(fileCache.getName());
                                }
                            }
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;

            // Every check runs even after one fails, so all invalid fields show their errors at
            // once. The request is made only when none failed.
            case R.id.btnSubmit:
                boolean error = false;
                // The error goes on the edit field even though its layout starts hidden.
                if (StringOps.isTrimmedTextBlank(complainEdit)) {
                    complainEdit.setError("Enter your complain");
                    error = true;
                } else {
                    complainEdit.setError(null);
                }
                // getCheckedRadioButtonId returns -1 when no button in the group is checked. The
                // group's error is shown on its last button.
                if (durationGroup.getCheckedRadioButtonId() < 0) {
                    moreThanMonthRadio.setError("Please select valid problem");
                    error = true;
                } else {
                    fewDaysRadio.setError(null);
                    moreThanMonthRadio.setError(null);
                    moreThanMonthRadio.setError(null);

                    // Maps the checked button to the code that is sent. The same strings are
                    // matched when a stored form is loaded, so both places must change together.
                    if (durationGroup.getCheckedRadioButtonId() == R.id.rbFewDays) {
                        problemDuration = "FEW_DAYS";
                    } else if (durationGroup.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                        problemDuration = "ONE_MONTH";
                    } else if (durationGroup.getCheckedRadioButtonId() == R.id.rbMoreThanMonth) {
                        problemDuration = "MORE_THEN_MONTH";
                    }

                }
                if (startGroup.getCheckedRadioButtonId() < 0) {
                    ukRadio.setError("Please select start");
                    error = true;
                } else {

                    dtRadio.setError(null);
                    oaRadio.setError(null);
                    sdnRadio.setError(null);
                    ukRadio.setError(null);

                    // For example, rbOA checked gives "O_A". These codes are matched
                    // case-insensitively when the form is loaded.
                    if (startGroup.getCheckedRadioButtonId() == R.id.rbDT) {
                        howStart = "D_T";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbOA) {
                        howStart = "O_A";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbSDN) {
                        howStart = "SDN";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbUK) {
                        howStart = "UK";
                    }

                }
                // Reads howStart as just set above. If the group is unchecked, the code from an
                // earlier submit decides whether a reason is required, and on the first submit ""
                // skips this check.
                if (howStart.equalsIgnoreCase("UK")) {
                    if (StringOps.isTrimmedTextBlank(unknownReasonEdit)) {
                        unknownReasonEdit.setError("Enter a valid reason");
                        error = true;
                    } else {
                        unknownReasonEdit.setError(null);
                    }
                }

                // The grade must be an integer from 0 to 10. For example, "7" passes and "12"
                // shows the range error. The raw text is what gets sent.
                if (StringOps.isTrimmedTextBlank(painGradeEdit)) {
                    painGradeEdit.setError("Enter a valid grade");
                    error = true;
                } else {
                    int grade = Integer.parseInt(painGradeEdit.getText().toString());

                    if (grade >= 0 && grade <= 10) {
                        painGradeEdit.setError(null);
                    } else {
                        painGradeEdit.setError("Enter grade from 0 to 10");
                        error = true;
                    }
                }

                // Each submit builds its own repository with this activity as listener, the same
                // way onCreate does.
                if (!error) {
                    ClientRepository repository = new ClientRepository(this);
                    repository.listener = this;
                    String formId = "";
                    // physiotheraphyFormDetailsDO is set only in onPhysioFormLoaded. Submitting
                    // before the form has loaded finds it null. Then, as with a null id, "" is
                    // sent, which the request treats as a new form.
                    if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getPhysioId()!=null){
                        formId = physiotheraphyFormDetailsDO.getPhysioId();
                    }

                    // The arguments are positional, so their order must match the API method's
                    // parameters. The trainer id comes from preferences and is "" when it was
                    // never stored.
                    ClientRepository.clientApi.addPhysioFormInfo(CalculatorConstants.authToken,
                            "application/x-www-form-urlencoded",
                            customerId,
                            formId,
                            complainEdit.getText().toString(),
                            problemDuration,
                            howStart,
                            unknownReasonEdit.getText().toString(),
                            painGradeEdit.getText().toString(),
                            imageOneBase64,
                            imageTwoBase64,
                            imageThreeBase64,
                            imageFourBase64,
                            imageExtension,
                            noteEdit.getText().toString(),
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", ""))
                            .enqueue(new AddPhysioFormCallback(repository));

                    // Dismissed in onPhysioFormSaved, or in onError.
                    CommonUtils.showProgress(this);
                }
                break;


            case R.id.ivImageOneView:
                // Only images already stored on the server can be zoomed. A slot with a null or
                // empty URL, or any slot before the stored form has loaded, does nothing when tapped.
                if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getImageOne()!=null && !physiotheraphyFormDetailsDO.getImageOne().equalsIgnoreCase("")){
                    zoomIntent = new Intent(PhysiotherapyAssessmentActivity.this, ZoomImageActivity.class);
                    zoomIntent.putExtra("url", physiotheraphyFormDetailsDO.getImageOne());
                    startActivity(zoomIntent);
                }
                break;

            // Same rule as slot one, applied to the second stored image URL.
            case R.id.ivImageTwoView:
                if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getImageTwo()!=null && !physiotheraphyFormDetailsDO.getImageTwo().equalsIgnoreCase("")){
                    zoomIntent = new Intent(PhysiotherapyAssessmentActivity.this, ZoomImageActivity.class);
                    zoomIntent.putExtra("url", physiotheraphyFormDetailsDO.getImageTwo());
                    startActivity(zoomIntent);
                }
                break;

            // Same rule as slot one, applied to the third stored image URL.
            case R.id.ivImageThreeView:
                if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getImageThree()!=null && !physiotheraphyFormDetailsDO.getImageThree().equalsIgnoreCase("")){
                    zoomIntent = new Intent(PhysiotherapyAssessmentActivity.this, ZoomImageActivity.class);
                    zoomIntent.putExtra("url", physiotheraphyFormDetailsDO.getImageThree());
                    startActivity(zoomIntent);
                }
                break;

            // Same rule as slot one, applied to the fourth stored image URL.
            case R.id.ivImageFourView:
                if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getImageFour()!=null && !physiotheraphyFormDetailsDO.getImageFour().equalsIgnoreCase("")){
                    zoomIntent = new Intent(PhysiotherapyAssessmentActivity.this, ZoomImageActivity.class);
                    zoomIntent.putExtra("url", physiotheraphyFormDetailsDO.getImageFour());
                    startActivity(zoomIntent);
                }
                break;
        }
    }

    /**
     * Starts the pending crop only when an image is waiting and the first result is a grant. An
     * empty result array, a denial or no pending image all show the cancel toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            startImageCrop(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The response is not inspected, so any response delivered to this callback shows the success
     * dialog. Pressing Ok finishes the activity and returns to the previous screen.
     */
    @Override
    public void onPhysioFormSaved(BaseResponseDO response) {

        CommonUtils.dismissProgress(this);
        try{
            CommonUtils.showConfirmDialog(PhysiotherapyAssessmentActivity.this, "Form updated successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                    dialogInterface.dismiss();
                }
            });
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This and the other empty callbacks below belong to ClientCallback. This screen requests only
     * the physio form load and save, so they do nothing.
     */
    @Override
    public void onClientEdited(BaseResponseDO response) {

    }

    @Override
    public void onAppLinkSent(BaseResponseDO response) {

    }

    @Override
    public void onClientDeleted(BaseResponseDO response) {

    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetailsDO) {

    }

    /**
     * Each text field follows the same rule. A non-null, non-empty value fills both the edit field
     * and the display text. Otherwise the display shows "No details available" and the edit field
     * keeps its text, which is empty unless the user typed into it.
     */
    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {
        try{
            // Stored first, so image taps and the submitted form id can use it even if a later
            // step throws.
            this.physiotheraphyFormDetailsDO = physiotheraphyFormDetailsDO;
            if (physiotheraphyFormDetailsDO.getCheifComplain()!=null && !physiotheraphyFormDetailsDO.getCheifComplain().equalsIgnoreCase("")){
                complainEdit.setText(physiotheraphyFormDetailsDO.getCheifComplain());
                tvChiefComplainDisplay.setText(physiotheraphyFormDetailsDO.getCheifComplain());
            }else{
                tvChiefComplainDisplay.setText("No details available");
            }
            // A code that matches none of the three values leaves the whole group unchecked, so a
            // submit will show the duration error.
            if (physiotheraphyFormDetailsDO.getProblemDurationValue()!=null && !physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("")){
                if (physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("FEW_DAYS")){
                    fewDaysRadio.setChecked(true);
                }else if (physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("ONE_MONTH")){
                    oneMonthRadio.setChecked(true);
                }else if (physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("MORE_THEN_MONTH")){
                    moreThanMonthRadio.setChecked(true);
                }
            }
            // Checking a button here fires the group listener set in onCreate. For D_T, O_A or SDN
            // that listener blanks the reason input, and the reason is then filled again below,
            // because it is applied after the radios.
            if (physiotheraphyFormDetailsDO.getHowStartValue()!=null && !physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("")){
                if (physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("D_T")){
                    dtRadio.setChecked(true);
                }else if (physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("O_A")){
                    oaRadio.setChecked(true);
                }else if (physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("SDN")){
                    sdnRadio.setChecked(true);
                }else if (physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("UK")){
                    // Repeats what the group listener does for UK, so the reason display shows
                    // whether or not the listener has run.
                    ukRadio.setChecked(true);
                    CommonUtils.hideViews(unknownReasonLayout);
                    CommonUtils.showViews(tvUnknownLabel, tvUnknownReason);
                }
            }
            // A stored reason fills both the input and the read-only text. The input itself stays
            // hidden.
            if (physiotheraphyFormDetailsDO.getUnknownReason()!=null && !physiotheraphyFormDetailsDO.getUnknownReason().equalsIgnoreCase("")){
                unknownReasonEdit.setText(physiotheraphyFormDetailsDO.getUnknownReason());
                tvUnknownReason.setText(physiotheraphyFormDetailsDO.getUnknownReason());
            }else{
                tvUnknownReason.setText("No details available");
            }
            if (physiotheraphyFormDetailsDO.getPainGrade()!=null && !physiotheraphyFormDetailsDO.getPainGrade().equalsIgnoreCase("")){
                painGradeEdit.setText(physiotheraphyFormDetailsDO.getPainGrade());
                tvPainGrade.setText(physiotheraphyFormDetailsDO.getPainGrade());
            }else{
                tvPainGrade.setText("No details available");
            }

            // The stored URL is shown in the view and also downloaded again. The download puts the
            // image's Base64 into the slot, so a later submit sends the existing image back rather
            // than "".
            if (physiotheraphyFormDetailsDO.getImageOne()!=null && !physiotheraphyFormDetailsDO.getImageOne().equalsIgnoreCase("")){
                CommonUtils.loadImage(this, imageOneView, physiotheraphyFormDetailsDO.getImageOne());
                String image = physiotheraphyFormDetailsDO.getImageOne();
                loadImageFromUrl(image, "1");
            }else{
                // With no stored URL the slot shows the placeholder, and its Base64 stays as it
                // was, "" unless a crop filled it.
                imageOneView.setImageResource(R.drawable.bg_placeholder_image);
            }
            if (physiotheraphyFormDetailsDO.getImageTwo()!=null && !physiotheraphyFormDetailsDO.getImageTwo().equalsIgnoreCase("")){
                CommonUtils.loadImage(this, imageTwoView, physiotheraphyFormDetailsDO.getImageTwo());
                String image = physiotheraphyFormDetailsDO.getImageTwo();
                loadImageFromUrl(image, "2");
            }else{
                imageTwoView.setImageResource(R.drawable.bg_placeholder_image);
            }
            if (physiotheraphyFormDetailsDO.getImageThree()!=null && !physiotheraphyFormDetailsDO.getImageThree().equalsIgnoreCase("")){
                CommonUtils.loadImage(this, imageThreeView, physiotheraphyFormDetailsDO.getImageThree());
                String image = physiotheraphyFormDetailsDO.getImageThree();
                loadImageFromUrl(image, "3");
            }else{
                imageThreeView.setImageResource(R.drawable.bg_placeholder_image);
            }
            if (physiotheraphyFormDetailsDO.getImageFour()!=null && !physiotheraphyFormDetailsDO.getImageFour().equalsIgnoreCase("")){
                CommonUtils.loadImage(this, imageFourView, physiotheraphyFormDetailsDO.getImageFour());
                String image = physiotheraphyFormDetailsDO.getImageFour();
                loadImageFromUrl(image, "4");
            }else{
                imageFourView.setImageResource(R.drawable.bg_placeholder_image);
            }
            if (physiotheraphyFormDetailsDO.getNote()!=null && !physiotheraphyFormDetailsDO.getNote().equalsIgnoreCase("")){
                noteEdit.setText(physiotheraphyFormDetailsDO.getNote());
                tvNote.setText(physiotheraphyFormDetailsDO.getNote());
            }else{
                tvNote.setText("No details available");
            }
            // Dismissed only after every field and image download has been started. The downloads
            // themselves finish later on their own threads.
            CommonUtils.dismissProgress(this);
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onExpiringPlansLoaded(ExpiringPlanClientListDO expiringPlanClientListDO) {

    }

    /**
     * The message is ignored, and the user sees a generic toast. This serves both the load and the
     * save request, so their failures look alike.
     */
    @Override
    public void onError(String message) {
        CommonUtils.dismissProgress(this);
        CommonUtils.showErrorToast(this, "Something went wrong");
    }

    // Downloads the image on a thread of its own and posts the rest back to the UI thread
    public final void loadImageFromUrl(String url, String id) {
        // The network read runs on this background thread. decodeStream returns null when the
        // response is not a decodable image, and the UI-thread step then fails inside its try and
        // is only printed.
        new Thread(() -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
                // Slot fields and views are written on the UI thread, the same thread that runs
                // onClick. A submit therefore reads each slot either before or after a whole
                // update, never halfway through.
                runOnUiThread(() -> {
                    try {
                        Uri uri = insertBitmapUri(PhysiotherapyAssessmentActivity.this, bitmap);
                        File fileCache = new File(getImagePath(uri));

                        // The bitmap is decoded again from the media store file. PNG is lossless,
                        // so the quality argument 80 has no effect on these bytes.
                        Bitmap compressedBitmap = BitmapFactory.decodeFile(fileCache.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        compressedBitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                        byte[] data = baos.toByteArray();

                        imagePath = fileCache.toString();

                        // Overwrites the shared extension, which is the same value the crop path
                        // sets.
                        imageExtension = ".jpg";

                        // The id passed by onPhysioFormLoaded picks the slot, the same way
                        // imageIndex does for crops. An id outside "1" to "4" fills nothing.
                        if (id.equalsIgnoreCase("1")) {
                            imageOneBase64 = Base64.encodeToString(data, Base64.DEFAULT);
                            URLEncoder.encode(imageOneBase64, "UTF-8");
                            imageOneView.setImageBitmap(compressedBitmap);
                        } else if (id.equalsIgnoreCase("2")) {
                            imageTwoBase64 = Base64.encodeToString(data, Base64.DEFAULT);
                            URLEncoder.encode(imageTwoBase64, "UTF-8");
                            imageTwoView.setImageBitmap(compressedBitmap);
                        } else if (id.equalsIgnoreCase("3")) {
                            imageThreeBase64 = Base64.encodeToString(data, Base64.DEFAULT);
                            URLEncoder.encode(imageThreeBase64, "UTF-8");
                            imageThreeView.setImageBitmap(compressedBitmap);
                        } else if (id.equalsIgnoreCase("4")) {
                            imageFourBase64 = Base64.encodeToString(data, Base64.DEFAULT);
                            URLEncoder.encode(imageFourBase64, "UTF-8");
                            imageFourView.setImageBitmap(compressedBitmap);
                        }

                        // Removes the temporary media store entry, and with it its file. Each later attempt on
                        // the file runs only if it still exists after the one before it.
                        try {
                            getContentResolver().delete(uri, null, null);
                            fileCache.delete();
                            if (fileCache.exists()) {
                                fileCache.getCanonicalFile().delete();
                                if (fileCache.exists()) {
                                    getApplicationContext().deleteFile(fileCache.getName());
                                }
                            }
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }

                        // imageName is never assigned in this class, so it always logs as "".
                        AppLog.logError("Encode Image " + imagePath + " " + imageName + " " + imageExtension + " ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    AppLog.logError(e1.getLocalizedMessage());
                }

            }
        }).start();
    }
}
