package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.CustomInputLayout;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.GoalLevelBottomSheet;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.AddCustomerInfoCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.CustomerProfileCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One onClick method handles every view click in the form, switching on the view id, and the
 * ClientCallback methods below receive the results of the form load and form save requests whose
 * repository listener is set to this activity.
 */
public class CustomerInformationFormActivity extends AppCompatActivity implements View.OnClickListener,
        GoalLevelBottomSheet.GoalLevelSelectionListener, ClientRepository.ClientCallback {

    /**
     * Written by isImageSizeAllowed as a side effect: the encoded image's size, rounded to two
     * decimals, and its unit "kb", "mb" or "gb". The same call then reads them back to decide
     * whether the upload goes ahead.
     */
    public float fileSizeValue;
    public String fileUnit;
    /**
     * Set only by onSuccessEvent and handed to each GoalLevelBottomSheet; until that event arrives
     * it is null, so a sheet opened earlier receives null.
     */
    public GoalLevelWorkoutPlanDO glwpdo;
    public String selectedGoalId = "";

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView formTitleTV;
    public ImageView profilePicIV, cameraIcon;
    /**
     * CustomInputLayout wrappers for the editable mode. heightFeetInputLayout is bound to the view
     * with id heightFieldInCm, starts hidden, and takes turns with heightInputLayout through their
     * change buttons; whichever one is visible decides how the height is submitted.
     */
    public CustomInputLayout nameInput, lastNameInput, birthDateInput, emailInput, weightInputLayout, heightInputLayout,
            heightInchInputLayout, heightFeetInputLayout, waistInputLayout, goalInputLayout, levelInputLayout;
    public TextView addMeasurement, dietHeaderTV, exerciseHeaderTV, drugHeaderTV, medicalDetailsTV, heartConditionHeaderTV,
            physicalActivityHeaderTV, nonPhysicalActivityHeaderTV, dizzinessHeaderTV, jointProblemHeaderTV, bpHeaderTV,
            physicalActivityReasonHeaderTV, lifestyleHeaderTV, smokingHeaderTV, drinkingHeaderTV, latestMedicineHeaderTV,
            latestSurgeryHeaderTV, latestPregnancyHeaderTV, existingInjuriesHeaderTV;
    /**
     * Free-text medical and lifestyle answers. Their trimmed text is submitted as it stands, and
     * they are disabled in read-only mode.
     */
    public EditText dietDetailsET, exerciseDetailsET, drugDetailsET, heartConditionDetailsET, physicalActivityReasonET,
            medicineET, surgeryET, preExistingInjuryET;
    public RelativeLayout physicalInjuryLayout, nonPhysicalInjuryLayout, dizzyInjuryLayout, jointProblemInjuryLayout,
            bpPrescriptionInjuryLayout, smokeLayout, drinkingLayout, pregnantLayout;
    /**
     * Yes/no switches. Each one is paired with a "0"/"1" string field below, and a tap swaps its
     * drawable between button_on and button_off while keeping the same tint.
     */
    public ImageView physicalActivityToggleImage, nonPhysicalActivityToggleImage, dizzyActivityToggleImage,
            jointProblemActivityToggleImage, bpPrescriptionActivityToggleImage, smokeToggleImage, drinkingToggleImage,
            pregnantToggleImage;
    public View measurementLine, exerciseLine, physicalInjuryLine;
    public TextView nextBtn;

    // Read-only views shown for clients whose form cannot be edited
    public TextView fullNameHeaderTV, dobHeaderTV, emailHeaderTV, currentWeightHeaderTV, appStarHeightDummy,
            waistSettingDummy, goalHeaderTV, levelHeaderTV;
    /**
     * EditTexts used as display fields in read-only mode. onCustomerFormLoaded writes each server
     * value here as well as into the matching input, or "No details available" when the value is
     * empty.
     */
    public EditText fullNameTV, dobDisplay, emailDummy, currentWeightShimmer, appStarHeightShimmer, waistSettingShimmer,
            goalDummy, levelDummy;

    /**
     * The last form received in onCustomerFormLoaded. The rejected-image path reloads the old
     * picture from it, so before the form arrives that path throws and the exception is only
     * logged.
     */
    public CustomerFormDetailsDO customerDetails;
    /**
     * A picked image waiting on the READ_EXTERNAL_STORAGE grant; onRequestPermissionsResult crops
     * it once the permission is granted. Nothing resets it afterwards.
     */
    public Uri pendingPermissionSelectedImageUri;
    /**
     * Base64 text of the scaled JPEG. It is assigned before the size check, so it also holds the
     * last image that was rejected.
     */
    public String imageBase64;

    /**
     * Read from the intent extra "customerUserId" and used for the form fetch, the form submit and
     * the picture upload.
     */
    public String customerId = "";
    /**
     * Read from the intent extra "clientType". If the extra is absent, the equalsIgnoreCase call
     * in onCreate throws, the catch there logs it, and the rest of the setup in that try block
     * does not run.
     */
    public String clientType = "";
    public boolean isEditable = false;
    public String firstName = "";
    public String lastName = "";
    public String profilePicStr = "";
    /**
     * Yes/no answers kept as the strings "0" and "1", because the server call takes them as
     * strings. They start at "0", are replaced by onCustomerFormLoaded, are flipped by the toggle
     * taps in onClick, and are sent unchanged on submit.
     */
    public String isPhysicalActivityUpdated = "0";
    public String isNonPhysicalActivityUpdated = "0";
    public String isDizzinessActivity = "0";
    public String isJointProblemActivity = "0";
    public String isDoctorPrescriptionActivity = "0";
    public String isSmokingUpdated = "0";
    public String isDrinkingUpdated = "0";
    public String isPregnantUpdated = "0";
    /**
     * Result code tested first in onActivityResult; for that code the int extra "status" is read,
     * before the picker and crop request codes are checked.
     */
    public int statusResultCode = 124;
    /**
     * Filled only on a valid submit, holding the values in the form they are sent: weight in kg,
     * height as feet.inches text, and waist in inches when the saved unit is "cm".
     */
    public String submittedWeight = "";
    public String submittedHeight = "";
    public String submittedWaist = "";

    /**
     * Converts the byte count into a unit by dividing by 1024-based thresholds, rounds the result
     * to two decimals, and accepts any "kb" size, an "mb" size up to 5.00, and no "gb" size. For
     * example, 500,000 bytes gives 488.28 kb and passes, 3,000,000 bytes gives 2.86 mb and passes,
     * and 6,000,000 bytes gives 5.72 mb and fails. Because the rounding happens first, 5,248,000
     * bytes (5.0049 mb) becomes 5.00 and still passes.
     */
    public static boolean isImageSizeAllowed(CustomerInformationFormActivity activity, byte[] imageInByte) {
        boolean returnValue = false;
        // file size in bytes
        long length = imageInByte.length;

        // US symbols make the formatter write "." as the decimal separator, which Float.parseFloat
        // needs; with a device locale that uses a comma, "2,86" would throw a
        // NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float size = length;

        // The thresholds are 1024^2, 1024^3 and 1024^4 bytes, so anything under one MiB is
        // reported in kb.
        if (size < 1048576F) {
            activity.fileSizeValue = Float.parseFloat(decimalFormat.format(size / 1024F));
            activity.fileUnit = "kb";

        } else if (size < 1073741824F) {
            activity.fileSizeValue = Float.parseFloat(decimalFormat.format(size / 1048576F));
            activity.fileUnit = "mb";

        } else if (size < 1099511627776F) {
            activity.fileSizeValue = Float.parseFloat(decimalFormat.format(size / 1073741824F));
            activity.fileUnit = "gb";
        }

        // The accept decision depends on the unit and the rounded value stored just above, not on
        // the raw byte count.
        if (activity.fileUnit.equalsIgnoreCase("gb")) {
            returnValue = false;
        } else if (activity.fileUnit.equalsIgnoreCase("kb")) {
            returnValue = true;
        } else if (activity.fileUnit.contains("mb")) {
            // The comparison is strictly greater than 5, so an image of exactly 5.00 mb after
            // rounding is accepted.
            if (activity.fileSizeValue > 5) {
                returnValue = false;
            } else {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * Shows the progress dialog and asks TrainerWorkoutBo for the goal and level options. The
     * dialog is dismissed in onSuccessEvent when a GoalLevelWorkoutPlanDO arrives, or in
     * onDestroy.
     */
    public final void loadTrainerInfo() {
        CommonUtils.showProgress(this);
        TrainerWorkoutBo bo = new TrainerWorkoutBo(this);
        bo.getLevelGoalForPlan();
    }

    /**
     * Requests the stored form for one customer. The response reaches this activity through
     * onCustomerFormLoaded, because the repository's listener is set to this before the call is
     * queued.
     */
    public final void fetchCustomerDetails(String customerUserId) {
        ClientRepository profileRepository = new ClientRepository(this);
        profileRepository.listener = this;

        // The request uses the auth token held in CalculatorConstants and a form-urlencoded
        // content type. No progress dialog is shown for it, unlike loadTrainerInfo.
        ClientRepository.clientApi.getCustomerDetailForm(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerUserId).enqueue(new CustomerProfileCallback(profileRepository));
    }

    /**
     * Prepares the editable inputs and is called only in editable mode, after the views are bound.
     * It sets keyboard types (decimal numbers for the measurements, email for the email field),
     * clears the inner hints, and labels weight, height and waist from the units saved in
     * AppPrefs.
     */
    public final void configureInputUnits() {
        nameInput.setType(InputType.TYPE_CLASS_TEXT);
        lastNameInput.setType(InputType.TYPE_CLASS_TEXT);
        heightFeetInputLayout.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        heightInputLayout.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        waistInputLayout.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightInputLayout.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        emailInput.setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        nameInput.setEdtHintTxt("");
        lastNameInput.setEdtHintTxt("");
        emailInput.setEdtHintTxt("");

        goalInputLayout.setEdtHintTxt("");
        levelInputLayout.setEdtHintTxt("");

        // Only a saved weight unit of "lbs" changes the labels; any other value, including an
        // empty one, leaves the labels from the layout.
        String weightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
        if (weightUnit.equalsIgnoreCase("lbs")) {
            currentWeightHeaderTV.setText("Weight in lbs");
            weightInputLayout.setHint("Weight in lbs");
        }

        // A saved height unit of "cm" labels the main field in cm and offers "change to feet"; any
        // other value labels the read-only field in feet.
        String heightUnit = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
        if (heightUnit.equalsIgnoreCase("cm")) {
            appStarHeightDummy.setText("Height in cm");
            heightInputLayout.setHint("Height in cm");
            heightFeetInputLayout.setHint("Height in feet");
            heightFeetInputLayout.setChangeBtnTxt("change to feet");
            heightInputLayout.setEdtHintTxt("0.0");
        } else {
            appStarHeightDummy.setText("Height in feet");
            heightFeetInputLayout.setChangeBtnTxt("Change to cm");
            heightInputLayout.setEdtHintTxt("0.0");
        }

        // A saved waist unit of "inches" labels the field in inches; any other value, including an
        // empty one, labels it in cm.
        String otherUnit = AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
        if (otherUnit.equalsIgnoreCase("inches")) {
            waistInputLayout.setHint("Waist in inches");
            waistSettingDummy.setText("Waist in inches");
            waistInputLayout.setEdtHintTxt("0.0");
        } else {
            waistInputLayout.setHint("Waist in cm");
            waistSettingDummy.setText("Waist in cm");
            waistInputLayout.setEdtHintTxt("0.0");
        }

        // The date, goal and level fields send their taps to this activity's onClick.
        // disableHintClick is applied to each of them, and onCreate later calls setListener again
        // on goal and level with listeners that open the same bottom sheets.
        birthDateInput.setListener(this);
        birthDateInput.disableHintClick();
        goalInputLayout.disableHintClick();
        goalInputLayout.setListener(this);
        levelInputLayout.disableHintClick();
        levelInputLayout.setListener(this);

        // The feet field starts hidden, so height is entered in heightInputLayout until its change
        // button swaps the fields. The camera icon and the add-measurement row are hidden here as
        // well.
        CommonUtils.hideViews(heightFeetInputLayout);
        CommonUtils.hideViews(cameraIcon, addMeasurement, measurementLine);
    }

    /**
     * Applies light, bold and regular fonts to the title, button, section headers and read-only
     * labels. It runs in both modes, before the mode decides which views are visible.
     */
    public final void applyFieldStyles() {
        CommonUtils.applyFontLight(this, formTitleTV, nextBtn);
        CommonUtils.applyFontBold(this, addMeasurement, medicalDetailsTV, lifestyleHeaderTV);
        CommonUtils.applyFontRegular(this, dietHeaderTV, exerciseHeaderTV, drugHeaderTV, heartConditionHeaderTV,
                physicalActivityHeaderTV, nonPhysicalActivityHeaderTV, dizzinessHeaderTV, jointProblemHeaderTV, bpHeaderTV,
                physicalActivityReasonHeaderTV, smokingHeaderTV, drinkingHeaderTV, latestMedicineHeaderTV,
                latestSurgeryHeaderTV, latestPregnancyHeaderTV, existingInjuriesHeaderTV, fullNameHeaderTV, dobHeaderTV,
                emailHeaderTV, currentWeightHeaderTV, appStarHeightDummy, waistSettingDummy, goalHeaderTV, levelHeaderTV);
    }

    /**
     * Opens the cropper on the given image with a free aspect ratio, auto-zoom on and multi-touch
     * off; its result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. It is
     * called from the picker result, or from onRequestPermissionsResult once storage access is
     * granted.
     */
    public final void startImageCrop(Uri uri) {
        CropImage.ActivityBuilder uci = CropImage.activity(uri);

        uci.setCropMenuCropButtonTitle("Next");
        uci.setActivityTitle("Crop Image");
        uci.setGuidelines(CropImageView.Guidelines.OFF);
        uci.setMultiTouchEnabled(false);
        uci.setAutoZoomEnabled(true);
        // With a free aspect ratio the crop can be any shape; the later scaling limits only the
        // longer side to 500 pixels.
        uci.setFixAspectRatio(false);
        startActivityForResult(uci.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Dismisses the progress dialog that the submit showed, then shows a dialog whose OK button
     * finishes the activity. Any exception from building the dialog is logged, and the screen then
     * stays open.
     */
    @Override
    public void onClientEdited(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showCancelableConfirmDialog(this, "Form has been updated", "Successful", "OK", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, true);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the picker and cropper results in sequence. A picked image is cropped, and the
     * cropped image is scaled, previewed, encoded and, if small enough, uploaded. The outer catch
     * logs any exception at debug level, which ends the handling for that result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri;
        try {
            // If a result carrying this code has null data, getIntExtra throws and the outer catch
            // ends the call, so the picker and crop checks below are skipped for it.
            if (resultCode == statusResultCode) {
                data.getIntExtra("status", 0);
            }
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {

                // CropImage resolves the picked image to a URI, covering both a camera capture and
                // a gallery pick.
                Uri selectedImageUri = CropImage.getPickImageResultUri(this, data);

                // When the URI needs storage access that has not been granted, the URI is kept and
                // the permission is requested with code 0; cropping resumes in
                // onRequestPermissionsResult.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, selectedImageUri)) {
                    pendingPermissionSelectedImageUri = selectedImageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startImageCrop(selectedImageUri);
                }

            }
            // A crop result is handled only when resultCode is RESULT_OK or the cropper's error
            // code; a cancelled crop does nothing.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    resultUri = result.getUri();

                    Bitmap bitmap = null;
                    try {
                        // Decodes the whole cropped image at full size. The bitmap is used only to
                        // compute the scaled copy.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                        // The scaled bitmap, at most 500 pixels on its longer side with its aspect
                        // ratio kept, is what gets encoded and uploaded. The full
                        // loaded image is only used for the round preview. The size check below
                        // therefore measures the JPEG of this scaled bitmap, not the original
                        // file.
                        float scale = 500f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                        // Example: a 4000x3000 crop gives scale 0.125 and becomes 500x375, while a
                        // 300x200 crop gives scale 1.667 and is enlarged to 500x333. Math.max(1,
                        // ...) keeps each side at least one pixel, so a 5000x4 crop becomes 500x1
                        // instead of 500x0, because 0.4 rounds to 0.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap,
                                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);

                        // Glide loads the cropped URI again for the preview; encoding, the size
                        // check and the upload all run inside onResourceReady, so if the Glide
                        // load fails none of them happen.
                        RequestBuilder<Bitmap> dbBitmap = Glide.with(this).asBitmap();
                        dbBitmap.load(resultUri);
                        dbBitmap.into(new BitmapImageViewTarget(this.profilePicIV) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The super call shows the plain bitmap first; the circular
                                // drawable set below replaces it.
                                super.onResourceReady(resource, transition);
                                try {

                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // Quality 100 JPEG of the scaled bitmap; the same byte array
                                    // is both encoded for upload and measured by
                                    // isImageSizeAllowed.
                                    resized.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] b = baos.toByteArray();

                                    // Base64.DEFAULT inserts line breaks into the encoded text,
                                    // and the text is sent in that form.
                                    imageBase64 = Base64.encodeToString(b, Base64.DEFAULT);

                                    Resources res = getResources();
                                    androidx.core.graphics.drawable.RoundedBitmapDrawable roundedBitmapDrawable =
                                            androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(res, resource);
                                    roundedBitmapDrawable.setCircular(true);
                                    // The circular preview is shown before the size check, so a
                                    // rejected image appears briefly until the old picture is
                                    // reloaded.
                                    profilePicIV.setImageDrawable(roundedBitmapDrawable);

                                    // isImageSizeAllowed also updates fileSizeValue and fileUnit
                                    // on this activity.
                                    boolean acceptImage = isImageSizeAllowed(CustomerInformationFormActivity.this, b);

                                    if (acceptImage) {
                                        CommonUtils.showProgress(CustomerInformationFormActivity.this);
                                        // Shows a progress dialog and uploads the Base64 text with
                                        // the ".jpg" extension for the current customerId.
                                        ProfileRepository profileRepository = new ProfileRepository(CustomerInformationFormActivity.this, "UPLOAD_PIC");
                                        profileRepository.uploadClientPic(imageBase64, ".jpg", customerId);

                                    } else {
                                        // Image too large: restore the previous picture and warn
                                        CommonUtils.loadCircleImage(CustomerInformationFormActivity.this, profilePicIV, customerDetails.getCustomerProfilePic());
                                        // The alert text states the 5 MB limit that
                                        // isImageSizeAllowed applies to the scaled JPEG.
                                        CommonUtils.showConfirmDialogWithOptions(CustomerInformationFormActivity.this,
                                                "Image size should not exceed more than 5 MB.",
                                                "Alert", "Ok", "", new FormExitClickListener(CustomerInformationFormActivity.this),
                                                false, false);
                                    }

                                } catch (Exception e) {
                                    AppLog.logError(e.getLocalizedMessage());
                                }
                            }
                        });

                    } catch (IOException e) {
                        // If decoding the cropped file fails, the trace is printed and the screen
                        // keeps its current picture with nothing uploaded.
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Shown only for the cropper's own error result code.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Logged at debug level, so a failure anywhere in this method reaches the user only
            // through the states already described above.
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The ids belong to the back button, the submit button, the goal,
        // level and birth-date fields, the camera icon, the eight toggles and the add-measurement
        // row.
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
            }
            break;
            // Submit: hides the keyboard, runs every check so that all field errors appear
            // together, and only sends the form when none of them failed.
            case R.id.buttonRight: {
                CommonUtils.hideKeyboard(this, mainContainer);

                // The name check must stay first, because it is the only step that can set isValid
                // to true; every later check can only set it to false.
                boolean isValid;

                if ((nameInput.getValue().trim().length() < 2) && TextUtils.isEmpty(nameInput.getValue().toString().trim())) {
                    nameInput.showError("Enter a valid Full Name");
                    isValid = false;
                } else {
                    nameInput.showError(null);
                    isValid = true;
                }

                // An empty birth date shows both a field error and a toast.
                if (TextUtils.isEmpty(birthDateInput.getLabelValue().toString().trim())) {
                    birthDateInput.showError("Enter a valid Birth Date");
                    CommonUtils.showErrorToast(this, "Enter a valid Birth Date");
                    isValid = false;

                } else {
                    birthDateInput.showError(null);
                    try {
                        // The birth date is parsed as MM/dd/yyyy, as the date picker below writes
                        // it; the server value is loaded as it is. Any parse failure lands in the
                        // catch block and is reported as an invalid date.
                        Date birthDate = CommonUtils.parseDate(birthDateInput.getLabelValue().toString().trim(), "MM/dd/yyyy");
                        Date currentDate = new Date();

                        Locale locale = Locale.US;

                        Calendar dob = Calendar.getInstance(locale);
                        dob.setTime(birthDate);

                        Calendar today = Calendar.getInstance(locale);
                        today.setTime(currentDate);

                        // The year difference is reduced by one when this year's birthday is still
                        // ahead. Example: a client whose birthday is five days away and whose year
                        // difference is 18 gets 17 and is rejected, while on the birthday itself
                        // the day comparison is not greater, so the age stays 18 and passes.
                        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH) || (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DATE) > today.get(Calendar.DATE))) {
                            age--;
                        }

                        // The rule is "at least 18". A future date, which the picker allows up to
                        // tomorrow, gives a negative age and is rejected here too.
                        if (age < 18) {
                            birthDateInput.showError("Please enter a valid Birth Date.");
                            CommonUtils.showErrorToast(this, "Please enter a valid Birth Date.");
                            isValid = false;
                        }
                    } catch (Exception e) {
                        // The failure message appears as a snackbar here but as a toast in the
                        // empty-date branch above.
                        birthDateInput.showError("Enter a valid Birth Date");
                        CommonUtils.showSnackbar(mainContainer, "Enter a valid Birth Date", Snackbar.LENGTH_SHORT);
                        isValid = false;

                    }
                }

                // Email is optional; it is checked against Android's Patterns.EMAIL_ADDRESS only
                // when it is not blank.
                if (!emailInput.getValue().trim().toString().equalsIgnoreCase("")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getValue().toString().trim()).matches()) {
                        emailInput.showError("Enter a valid Email Id");
                        isValid = false;
                    } else {
                        emailInput.showError(null);
                    }
                }

                // Weight is required and must parse to a non-zero number. Text that is not a
                // number is reported as an invalid weight.
                if (weightInputLayout.getValue().trim().equalsIgnoreCase("")) {
                    weightInputLayout.showError("Enter a valid weight");
                    isValid = false;
                } else if (CommonUtils.parseDoubleOrZero(weightInputLayout.getValue().trim()) != 0) {
                    weightInputLayout.showError(null);
                } else {
                    weightInputLayout.showError("Enter a valid weight");
                    isValid = false;
                }

                // Waist follows the same rule as weight: it is required, must be non-zero, and
                // non-numeric text is reported as an invalid waist.
                if (waistInputLayout.getValue().trim().equalsIgnoreCase("")) {
                    waistInputLayout.showError("Enter a valid waist");
                    isValid = false;
                } else if (CommonUtils.parseDoubleOrZero(waistInputLayout.getValue().trim()) != 0) {
                    waistInputLayout.showError(null);
                } else {
                    waistInputLayout.showError("Enter a valid waist");
                    isValid = false;
                }

                // Everything below runs only on a valid form; an invalid one leaves the field
                // errors visible and sends nothing.
                if (isValid) {
                    // The full name is split at the first space. Everything after it is kept as
                    // the last name, so "Ann Marie Lee" is sent as "Ann" / "Marie Lee".
                    if (nameInput.getValue().trim().contains(" ")) {
                        // The separate lastNameInput is hidden in editable mode, so both names
                        // come from this one field. With the limit of 2, "Ann  Lee" with two
                        // spaces splits into "Ann" and " Lee", and the trim makes the last name
                        // "Lee".
                        String[] separated = nameInput.getValue().trim().split(" ", 2);
                        firstName = separated[0];
                        lastName = separated[1].trim();
                    } else {
                        firstName = nameInput.getValue().trim();
                        lastName = "";
                    }

                    // The saved weight unit is read again here rather than remembered from
                    // configureInputUnits. An "lbs" entry is converted to kg by
                    // CommonUtils.lbsToKg; any other unit sends the typed text.
                    String submittedWeightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
                    if (submittedWeightUnit.equalsIgnoreCase("lbs")) {
                        submittedWeight = CommonUtils.lbsToKg(weightInputLayout.getValue());
                    } else {
                        submittedWeight = weightInputLayout.getValue();
                    }

                    String heightUnit = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
                    // Height is always sent as feet.inches. A centimetre entry is turned into feet
                    // and inches and joined with "." between them. A value typed in the feet field
                    // is sent as it is.
                    if (heightFeetInputLayout.getVisibility() == View.VISIBLE) {
                        // The feet field counts whenever it is visible, whatever the saved unit,
                        // so the field the user switched to is the one whose value is sent.
                        submittedHeight = heightFeetInputLayout.getValue();
                    } else if (heightUnit.equalsIgnoreCase("cm")) {
                        // If the helpers return 5 and 7 for a centimetre entry, the text sent is
                        // "5.7"; 10 or 11 inches give two digits after the dot, as in "5.11".
                        submittedHeight = CommonUtils.cmToFeet(heightInputLayout.getValue()) + "." + CommonUtils.cmToInches(heightInputLayout.getValue());
                    } else {
                        submittedHeight = heightInputLayout.getValue();
                    }

                    // Waists are stored in inches, so a cm entry is converted to inches first.
                    String otherUnit = AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
                    // Only a saved unit of "cm", compared without case, converts; "inches" or any
                    // other value sends the typed text as it is.
                    if (otherUnit.equalsIgnoreCase("cm")) {
                        submittedWaist = CommonUtils.cmToInchesText(waistInputLayout.getValue());
                    } else {
                        submittedWaist = waistInputLayout.getValue();
                    }

                    // The listener is set before the request is enqueued, as in
                    // fetchCustomerDetails, so AddCustomerInfoCallback can report back through
                    // this activity's ClientCallback methods.
                    ClientRepository repo = new ClientRepository(this);
                    repo.listener = this;
                    // The arguments are positional form fields, so their order must match the API
                    // method's parameters exactly. The toggle answers go as "0"/"1" strings, the
                    // goal and level as their label text, and the trainer id from AppPrefs goes
                    // last.
                    ClientRepository.clientApi.addCustomerDetailsForm(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                            customerId, firstName, lastName, birthDateInput.getLabelValue().toString().trim(),
                            emailInput.getValue().toString().trim(), submittedWeight, submittedHeight,
                            submittedWaist, goalInputLayout.getLabelValue().toString().trim(), levelInputLayout.getLabelValue().toString().trim(),
                            dietDetailsET.getText().toString().trim(), exerciseDetailsET.getText().toString().trim(),
                            drugDetailsET.getText().toString().trim(), heartConditionDetailsET.getText().toString().trim(),
                            isPhysicalActivityUpdated, isNonPhysicalActivityUpdated,
                            isDizzinessActivity, isJointProblemActivity, isDoctorPrescriptionActivity,
                            physicalActivityReasonET.getText().toString().trim(),
                            isSmokingUpdated, isDrinkingUpdated, medicineET.getText().toString().trim(),
                            surgeryET.getText().toString().trim(), isPregnantUpdated,
                            preExistingInjuryET.getText().toString().trim(),
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", ""))
                            .enqueue(new AddCustomerInfoCallback(repo));

                    // The progress dialog opens right after the request is enqueued;
                    // onClientEdited or onDestroy dismisses it.
                    CommonUtils.showProgress(this);
                }
            }
            break;
            // Keeps the soft keyboard hidden for the window while the sheet is open. A failure
            // there is logged and the sheet opens anyway.
            case R.id.levelInputLayout: {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    AppLog.logDebug(e.getLocalizedMessage());
                }
                // The sheet receives the cached goal/level plan and the mode string "level"; the
                // goal case below differs only in passing "goal".
                GoalLevelBottomSheet goalLevelBottomSheet = GoalLevelBottomSheet.newInstance(glwpdo, "level");
                goalLevelBottomSheet.show(getSupportFragmentManager(), "");
            }
            break;
            case R.id.goalInputLayout: {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    AppLog.logDebug(e.getLocalizedMessage());
                }
                GoalLevelBottomSheet goalLevelBottomSheet = GoalLevelBottomSheet.newInstance(glwpdo, "goal");
                goalLevelBottomSheet.show(getSupportFragmentManager(), "");
            }
            break;
            // The birth-date field opens a date picker instead of taking typed text.
            case R.id.agaeInput: {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    AppLog.logDebug(e.getLocalizedMessage());
                }
                // The calendar starts at the current moment, so the picker opens on today and the
                // client's birth year must be scrolled back to. The same calendar sets the maximum
                // date, now plus 86,400,000 ms, which still fits in an int before it is added to
                // the long millis.
                Calendar newCalendar = Calendar.getInstance();

                // The picked date overwrites the shared calendar and is written back to the field
                // as MM/dd/yyyy, so the submit parse accepts it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        newCalendar.set(Calendar.YEAR, year);
                        newCalendar.set(Calendar.MONTH, monthOfYear);
                        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Written as MM/dd/yyyy, the form submit parses.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        birthDateInput.setLabelValue(sdf.format(newCalendar.getTime()));
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // Latest selectable date: one day after now
                datePickerDialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis() + (1000 * 60 * 60 * 24));

                datePickerDialog.show();
            }
            break;
            // Asks for image-reading and camera permissions through TedPermission, which shows the
            // denial texts set here when a permission is refused. What happens after a grant is
            // decided by FormImagePermissionListener.
            case R.id.cameraIcon: {
                final FormImagePermissionListener storagePermissionListener = new FormImagePermissionListener(this);

                // From Android 13 (TIRAMISU) onward, image access uses READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE. Both lists also ask for CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);

                    permissionBuilder.setPermissionListener(storagePermissionListener);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                    permissionBuilder.setGotoSettingButtonText("Go To Settings");

                    String[] permissions = {
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    };

                    permissionBuilder.setPermissions(permissions);
                    permissionBuilder.check();
                } else {
                    com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);

                    permissionBuilder.setPermissionListener(storagePermissionListener);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                    permissionBuilder.setGotoSettingButtonText("Go To Settings");

                    String[] permissions = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };

                    permissionBuilder.setPermissions(permissions);
                    permissionBuilder.check();
                }
            }
            break;
            // Flips the answer between "1" and "0". Any value other than "1" becomes "1", but
            // after loading the values can only be "0" or "1". The tint is the same in both
            // branches, so only the drawable shows the state. Loaded from getPhysicalActivityPain.
            case R.id.physicalActivityToggleImage: {
                if (isPhysicalActivityUpdated.equalsIgnoreCase("1")) {
                    isPhysicalActivityUpdated = "0";
                    physicalActivityToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    physicalActivityToggleImage.setImageTintList(tintList);

                } else {
                    isPhysicalActivityUpdated = "1";
                    physicalActivityToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    physicalActivityToggleImage.setImageTintList(tintList);

                }
            }
            break;
            // Same flip for the answer loaded from getNonPhysicalActivityPain and sent as
            // isNonPhysicalActivityUpdated.
            case R.id.nonPhysicalActivityToggleImage: {
                if (isNonPhysicalActivityUpdated.equalsIgnoreCase("1")) {
                    isNonPhysicalActivityUpdated = "0";

                    nonPhysicalActivityToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    nonPhysicalActivityToggleImage.setImageTintList(tintList);

                } else {
                    isNonPhysicalActivityUpdated = "1";

                    nonPhysicalActivityToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    nonPhysicalActivityToggleImage.setImageTintList(tintList);
                }
            }
            break;
            // Same flip for the answer loaded from getAnyDizziness.
            case R.id.dizzyActivityToggleImage: {
                if (isDizzinessActivity.equalsIgnoreCase("1")) {
                    isDizzinessActivity = "0";

                    dizzyActivityToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    dizzyActivityToggleImage.setImageTintList(tintList);

                } else {
                    isDizzinessActivity = "1";

                    dizzyActivityToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    dizzyActivityToggleImage.setImageTintList(tintList);
                }
            }
            break;
            // Same flip for the answer loaded from getAnyJointProblem.
            case R.id.jointProblemActivityToggleImage: {
                if (isJointProblemActivity.equalsIgnoreCase("1")) {
                    isJointProblemActivity = "0";

                    jointProblemActivityToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    jointProblemActivityToggleImage.setImageTintList(tintList);

                } else {
                    isJointProblemActivity = "1";

                    jointProblemActivityToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    jointProblemActivityToggleImage.setImageTintList(tintList);
                }
            }
            break;
            // Same flip for the blood-pressure prescription answer, loaded from
            // getDoctorPrescritionForBP.
            case R.id.bpPrescriptionActivityToggleImage: {
                if (isDoctorPrescriptionActivity.equalsIgnoreCase("1")) {
                    isDoctorPrescriptionActivity = "0";

                    bpPrescriptionActivityToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    bpPrescriptionActivityToggleImage.setImageTintList(tintList);

                } else {
                    isDoctorPrescriptionActivity = "1";

                    bpPrescriptionActivityToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    bpPrescriptionActivityToggleImage.setImageTintList(tintList);

                }
            }
            break;
            // Same flip for the pregnancy answer. Its layout is hidden for male clients, whose
            // answer is set to "0" when the form loads.
            case R.id.pregnantToggleImage: {
                if (isPregnantUpdated.equalsIgnoreCase("1")) {
                    isPregnantUpdated = "0";

                    pregnantToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    pregnantToggleImage.setImageTintList(tintList);

                } else {
                    isPregnantUpdated = "1";

                    pregnantToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    pregnantToggleImage.setImageTintList(tintList);

                }
            }
            break;
            // Same flip for the smoking answer, loaded from getSmoking.
            case R.id.smokeToggleImage: {

                if (isSmokingUpdated.equalsIgnoreCase("1")) {
                    isSmokingUpdated = "0";

                    smokeToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    smokeToggleImage.setImageTintList(tintList);

                } else {
                    isSmokingUpdated = "1";

                    smokeToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    smokeToggleImage.setImageTintList(tintList);
                }
            }
            break;
            // Same flip for the drinking answer, loaded from getAlcohol.
            case R.id.drinkingToggleImage: {
                if (isDrinkingUpdated.equalsIgnoreCase("1")) {
                    isDrinkingUpdated = "0";
                    drinkingToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    drinkingToggleImage.setImageTintList(tintList);

                } else {
                    isDrinkingUpdated = "1";
                    drinkingToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    drinkingToggleImage.setImageTintList(tintList);

                }
            }
            break;
            // Opens the measurement screen in "addMeasurement" mode; this row is hidden in both
            // modes of this form.
            case R.id.addMeasurement: {
                Intent addMeasurementActivity = new Intent(CustomerInformationFormActivity.this, ClientAddMeasurementActivity.class);
                addMeasurementActivity.putExtra("mode", "addMeasurement");
                startActivity(addMeasurementActivity);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds the screen: binds every view, picks the mode, sets up the listeners, then starts the
     * two data requests. Everything after setContentView is inside one try, so the first exception
     * stops the remaining setup and is only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE blocks screenshots and shows the window blank in the
        // recent-apps list.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.new_customer_info_form);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backButton);
            NestedScrollView nestedScrollView = findViewById(R.id.scrollView);
            formTitleTV = findViewById(R.id.formTitleTV_id);
            profilePicIV = findViewById(R.id.userImg);
            cameraIcon = findViewById(R.id.cameraIcon);
            nameInput = findViewById(R.id.nameField);
            lastNameInput = findViewById(R.id.lastNameInput_id);
            birthDateInput = findViewById(R.id.agaeInput);
            emailInput = findViewById(R.id.emailInput_id);
            weightInputLayout = findViewById(R.id.weightField);
            heightInputLayout = findViewById(R.id.heightField);
            heightInchInputLayout = findViewById(R.id.heightFieldInInches);
            // The field named heightFeetInputLayout is bound to the view with id heightFieldInCm;
            // the submit treats its value as feet.inches.
            heightFeetInputLayout = findViewById(R.id.heightFieldInCm);
            waistInputLayout = findViewById(R.id.waistField);
            goalInputLayout = findViewById(R.id.goalInputLayout);
            levelInputLayout = findViewById(R.id.levelInputLayout);
            addMeasurement = findViewById(R.id.addMeasurement);
            dietHeaderTV = findViewById(R.id.dietHeaderTV_id);
            dietDetailsET = findViewById(R.id.dietDetailsET_id);
            exerciseHeaderTV = findViewById(R.id.exerciseHeaderTV_id);
            exerciseDetailsET = findViewById(R.id.exerciseDetailsET_id);
            drugHeaderTV = findViewById(R.id.drugHeaderTV_id);
            drugDetailsET = findViewById(R.id.etTakingAnyDrugPrescriptions);
            medicalDetailsTV = findViewById(R.id.medicalDetailsTV_id);
            heartConditionHeaderTV = findViewById(R.id.heartConditionHeaderTV_id);
            heartConditionDetailsET = findViewById(R.id.heartConditionDetailsET_id);
            physicalInjuryLayout = findViewById(R.id.physicalActivityPainLayout);
            physicalActivityHeaderTV = findViewById(R.id.physicalActivityHeaderTV_id);
            physicalActivityToggleImage = findViewById(R.id.physicalActivityToggleImage);
            nonPhysicalInjuryLayout = findViewById(R.id.nonPhysicalActivityPainLayout);
            nonPhysicalActivityHeaderTV = findViewById(R.id.nonPhysicalActivityHeaderTV_id);
            nonPhysicalActivityToggleImage = findViewById(R.id.nonPhysicalActivityToggleImage);
            dizzyInjuryLayout = findViewById(R.id.anyDizzinessLayout);
            dizzinessHeaderTV = findViewById(R.id.dizzinessHeaderTV_id);
            dizzyActivityToggleImage = findViewById(R.id.dizzyActivityToggleImage);
            jointProblemInjuryLayout = findViewById(R.id.anyJointProblemLayout);
            jointProblemHeaderTV = findViewById(R.id.jointProblemHeaderTV_id);
            jointProblemActivityToggleImage = findViewById(R.id.jointProblemActivityToggleImage);
            bpPrescriptionInjuryLayout = findViewById(R.id.bpPrescriptionInjuryLayout_id);
            bpHeaderTV = findViewById(R.id.bpHeaderTV_id);
            bpPrescriptionActivityToggleImage = findViewById(R.id.bpPrescriptionActivityToggleImage);
            physicalActivityReasonHeaderTV = findViewById(R.id.physicalActivityReasonHeaderTV_id);
            physicalActivityReasonET = findViewById(R.id.physicalActivityReasonET_id);
            lifestyleHeaderTV = findViewById(R.id.lifestyleHeaderTV_id);
            smokeLayout = findViewById(R.id.smokeLayout_id);
            smokingHeaderTV = findViewById(R.id.smokingHeaderTV_id);
            smokeToggleImage = findViewById(R.id.smokeToggleImage);
            drinkingLayout = findViewById(R.id.alcoholLayout);
            drinkingHeaderTV = findViewById(R.id.drinkingHeaderTV_id);
            drinkingToggleImage = findViewById(R.id.drinkingToggleImage);
            latestMedicineHeaderTV = findViewById(R.id.latestMedicineHeaderTV_id);
            medicineET = findViewById(R.id.medicineET_id);
            latestSurgeryHeaderTV = findViewById(R.id.latestSurgeryHeaderTV_id);
            surgeryET = findViewById(R.id.surgeryET_id);
            pregnantLayout = findViewById(R.id.pregnantLayout_id);
            latestPregnancyHeaderTV = findViewById(R.id.latestPregnancyHeaderTV_id);
            pregnantToggleImage = findViewById(R.id.pregnantToggleImage);
            existingInjuriesHeaderTV = findViewById(R.id.existingInjuriesHeaderTV_id);
            preExistingInjuryET = findViewById(R.id.preExistingInjuryET_id);
            measurementLine = findViewById(R.id.measurementLine_id);
            nextBtn = findViewById(R.id.buttonRight);
            fullNameHeaderTV = findViewById(R.id.fullNameHeaderTV_id);
            fullNameTV = findViewById(R.id.fullNameTV_id);
            dobHeaderTV = findViewById(R.id.dobHeaderTV_id);
            dobDisplay = findViewById(R.id.dobDisplay_id);
            emailHeaderTV = findViewById(R.id.emailHeaderTV_id);
            emailDummy = findViewById(R.id.emailDummy_id);
            currentWeightHeaderTV = findViewById(R.id.lblWeight);
            currentWeightShimmer = findViewById(R.id.etWeight);
            appStarHeightDummy = findViewById(R.id.appStarHeightDummy_id);
            appStarHeightShimmer = findViewById(R.id.appStarHeightShimmer_id);
            waistSettingDummy = findViewById(R.id.waistSettingDummy_id);
            waistSettingShimmer = findViewById(R.id.etWaist);
            goalHeaderTV = findViewById(R.id.goalHeaderTV_id);
            goalDummy = findViewById(R.id.goalDummy_id);
            levelHeaderTV = findViewById(R.id.levelHeaderTV_id);
            levelDummy = findViewById(R.id.levelDummy_id);
            exerciseLine = findViewById(R.id.exerciseLine_id);
            physicalInjuryLine = findViewById(R.id.physicalInjuryLine_id);

            // The back button works in both modes; the other click listeners are attached only in
            // editable mode.
            backButton.setOnClickListener(this);

            // customerId is needed later by the form fetch, the submit and the picture upload.
            customerId = getIntent().getStringExtra("customerUserId");
            clientType = getIntent().getStringExtra("clientType");

            // Only MPT and GT clients get the editable form
            if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                // isEditable also decides whether empty free-text answers get the "No details
                // available" placeholder in onCustomerFormLoaded.
                isEditable = true;
            } else {
                isEditable = false;
            }
            // Fonts are applied to all views before the mode hides half of them, so the styling is
            // ready in either mode.
            applyFieldStyles();
            if (isEditable) {
                // Editable mode shows the inputs and hides their read-only copies, along with
                // lastNameInput, because the full name is typed into nameInput.
                CommonUtils.showViews(nameInput, birthDateInput, emailInput, weightInputLayout,
                        waistInputLayout, goalInputLayout, levelInputLayout, nextBtn);
                CommonUtils.hideViews(lastNameInput, addMeasurement, measurementLine, fullNameHeaderTV, fullNameTV,
                        dobHeaderTV, dobDisplay, emailHeaderTV, emailDummy, currentWeightHeaderTV, currentWeightShimmer,
                        appStarHeightDummy, appStarHeightShimmer, waistSettingDummy, waistSettingShimmer, goalHeaderTV,
                        goalDummy, levelHeaderTV, levelDummy);

                // Runs only in editable mode and needs the views bound above.
                configureInputUnits();

                // Only editable mode gets these listeners, so in read-only mode the toggles cannot
                // be flipped and, with nextBtn hidden, nothing can be submitted.
                nextBtn.setOnClickListener(this);
                cameraIcon.setOnClickListener(this);
                birthDateInput.setOnClickListener(this);
                addMeasurement.setOnClickListener(this);

                physicalActivityToggleImage.setOnClickListener(this);
                nonPhysicalActivityToggleImage.setOnClickListener(this);
                dizzyActivityToggleImage.setOnClickListener(this);
                jointProblemActivityToggleImage.setOnClickListener(this);
                smokeToggleImage.setOnClickListener(this);
                drinkingToggleImage.setOnClickListener(this);
                bpPrescriptionActivityToggleImage.setOnClickListener(this);
                pregnantToggleImage.setOnClickListener(this);

            } else {
                // Read-only mode disables the free-text fields so the loaded answers can be seen
                // but not changed.
                dietDetailsET.setEnabled(false);
                exerciseDetailsET.setEnabled(false);
                drugDetailsET.setEnabled(false);
                heartConditionDetailsET.setEnabled(false);
                physicalActivityReasonET.setEnabled(false);
                medicineET.setEnabled(false);
                surgeryET.setEnabled(false);
                preExistingInjuryET.setEnabled(false);

                // Read-only mode shows the display copies and hides every input and the submit
                // button.
                CommonUtils.showViews(fullNameHeaderTV, fullNameTV, dobHeaderTV, dobDisplay, emailHeaderTV, emailDummy,
                        currentWeightHeaderTV, currentWeightShimmer, appStarHeightDummy, appStarHeightShimmer,
                        waistSettingDummy, waistSettingShimmer, goalHeaderTV, goalDummy, levelHeaderTV, levelDummy);
                CommonUtils.hideViews(nameInput, lastNameInput, birthDateInput, emailInput, weightInputLayout,
                        heightInputLayout, heightInchInputLayout, heightFeetInputLayout, waistInputLayout, addMeasurement,
                        measurementLine, goalInputLayout, levelInputLayout, nextBtn);

                // Repeats the unit labelling of configureInputUnits for the read-only labels.
                // Hints are also set on the hidden inputs, and for height the non-cm branch labels
                // both views in feet.
                String weightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
                if (weightUnit.equalsIgnoreCase("lbs")) {
                    currentWeightHeaderTV.setText("Weight in lbs");
                    weightInputLayout.setHint("Weight in lbs");
                }

                String heightUnit = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
                if (heightUnit.equalsIgnoreCase("cm")) {
                    appStarHeightDummy.setText("Height in cm");
                    heightInputLayout.setHint("Height in cm");
                } else {
                    appStarHeightDummy.setText("Height in feet");
                    heightInputLayout.setHint("Height in feet");
                }

                String otherUnit = AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
                if (otherUnit.equalsIgnoreCase("inches")) {
                    waistInputLayout.setHint("Waist in inches");
                    waistSettingDummy.setText("Waist in inches");
                } else {
                    waistInputLayout.setHint("Waist in cm");
                    waistSettingDummy.setText("Waist in cm");
                }
            }

            // Both requests run in both modes. Only loadTrainerInfo shows a progress dialog; the
            // form fetch runs without one.
            loadTrainerInfo();

            fetchCustomerDetails(customerId);

            // Goal and level get their own listeners here, after configureInputUnits set this
            // activity as their listener; both open the same bottom sheets as the matching onClick
            // cases.
            goalInputLayout.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        AppLog.logDebug(e.getLocalizedMessage());
                    }
                    GoalLevelBottomSheet goalLevelBottomSheet = GoalLevelBottomSheet.newInstance(glwpdo, "goal");
                    goalLevelBottomSheet.show(getSupportFragmentManager(), "");
                }
            });

            levelInputLayout.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        AppLog.logDebug(e.getLocalizedMessage());
                    }
                    GoalLevelBottomSheet goalLevelBottomSheet = GoalLevelBottomSheet.newInstance(glwpdo, "level");
                    goalLevelBottomSheet.show(getSupportFragmentManager(), "");
                }
            });

            // The height change buttons swap which height field is visible. Typed values are not
            // copied across, so the field left visible at submit is the only one read.
            heightInputLayout.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showViews(heightFeetInputLayout);
                    CommonUtils.hideViews(heightInputLayout);
                }
            });

            heightFeetInputLayout.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.hideViews(heightFeetInputLayout);
                    CommonUtils.showViews(heightInputLayout);

                }
            });
        } catch (Exception e) {
            // Any setup failure is only logged, which can leave a partly built screen with
            // listeners or data missing.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Closes any progress dialog still showing, so it does not stay attached to an activity that
     * is going away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * requestCode is not checked, so any permission result delivered to this activity lands here.
     * The crop starts only when a picked URI is waiting and the first permission was granted;
     * every other outcome shows the cancel toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Uri pendingUri = pendingPermissionSelectedImageUri;
        if (pendingUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(pendingUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registered in onStart and unregistered in onStop, so onSuccessEvent receives events only
     * while the screen is visible; a non-sticky event posted while it is stopped is not delivered.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the goal and level options for the bottom sheets and dismisses the progress dialog
     * that loadTrainerInfo opened.
     */
    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO glwp) {
        CommonUtils.dismissProgress(this);
        try {
            glwpdo = glwp;

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills every input and its read-only copy from the server form, and sets the eight answer
     * strings that submit sends. Several getters (profile picture, the yes/no answers, gender) are
     * called without a null check, so a null there throws, the catch logs it, and none of the
     * later fields are filled.
     */
    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO response) {
        try {
            // For one specific application package the whole medical and lifestyle section is
            // hidden, and the rest of the form is filled as usual.
            if (AppApplication.packageName.equals("com.ydl.bmscoach")) {
                CommonUtils.hideViews(dietHeaderTV, dietDetailsET, exerciseHeaderTV, exerciseDetailsET, drugHeaderTV,
                        drugDetailsET, exerciseLine, medicalDetailsTV, heartConditionHeaderTV, heartConditionDetailsET,
                        physicalInjuryLayout, nonPhysicalInjuryLayout, dizzyInjuryLayout, jointProblemInjuryLayout,
                        bpPrescriptionInjuryLayout, physicalActivityReasonHeaderTV, physicalActivityReasonET,
                        physicalInjuryLine, lifestyleHeaderTV, smokeLayout, drinkingLayout, latestMedicineHeaderTV,
                        medicineET, latestSurgeryHeaderTV, surgeryET, pregnantLayout, existingInjuriesHeaderTV,
                        preExistingInjuryET);
            }

            // Kept so that the image-rejection path can restore the stored picture.
            customerDetails = response;

            // Both names are joined only when both are non-blank; otherwise the first name is
            // shown alone, so a blank first name with a last name shows just the blank first name.
            if (response.getCustomerFirstName() != null && !response.getCustomerFirstName().trim().equalsIgnoreCase("")
                    && response.getCustomerLastName() != null && !response.getCustomerLastName().trim().equalsIgnoreCase("")) {
                nameInput.setEdtValue(response.getCustomerFirstName() + " " + response.getCustomerLastName());
                fullNameTV.setText(response.getCustomerFirstName() + " " + response.getCustomerLastName());

            } else {
                fullNameTV.setText(response.getCustomerFirstName());
                nameInput.setEdtValue(response.getCustomerFirstName());

            }

            // An empty picture value, or one equal to the bare base URL with no file after it,
            // shows the placeholder image instead of loading a URL.
            if (!response.getCustomerProfilePic().trim().equals("") && !response.getCustomerProfilePic().trim().equals("https://media.fitnessclub.example/static/")) {
                CommonUtils.loadCircleImage(this, profilePicIV, response.getCustomerProfilePic().trim());
            } else {
                CommonUtils.loadImageResource(this, profilePicIV, R.drawable.img_user_placeholder);
            }

            if (response.getCustomerWeight() != null && !response.getCustomerWeight().trim().equalsIgnoreCase("")) {
                // Stored weights are in kg, with or without a "kg" suffix. The suffix is removed
                // before converting to lbs and from the editable field, but it is kept in the
                // read-only kg display.
                if (response.getCustomerWeight().trim().contains("kg")) {

                    // Example: a stored "70 kg" becomes "70" and then kgToLbs's result for an lbs
                    // user; a kg user gets "70" in the input and "70 kg" in the display. The
                    // contains check is case-sensitive, so "70 KG" takes the else branch and
                    // reaches kgToLbs unstripped.
                    String weightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
                    if (weightUnit.equalsIgnoreCase("lbs")) {
                        weightInputLayout.setEdtValue(CommonUtils.kgToLbs((response.getCustomerWeight()
                                .replace("kg", "").trim())));
                        currentWeightShimmer.setText(CommonUtils.kgToLbs((response.getCustomerWeight()
                                .replace("kg", "").trim())));
                    } else {
                        weightInputLayout.setEdtValue(response.getCustomerWeight().replace("kg", "").trim());
                        currentWeightShimmer.setText(response.getCustomerWeight());
                    }
                } else {
                    // A bare number is treated as kg and converted only for a saved unit of "lbs".
                    String weightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
                    if (weightUnit.equalsIgnoreCase("lbs")) {
                        weightInputLayout.setEdtValue(CommonUtils.kgToLbs(response.getCustomerWeight()));
                        currentWeightShimmer.setText(CommonUtils.kgToLbs(response.getCustomerWeight()));
                    } else {
                        weightInputLayout.setEdtValue(response.getCustomerWeight());
                        currentWeightShimmer.setText(response.getCustomerWeight());
                    }
                }
            } else {
                currentWeightShimmer.setText("No details available");
            }

            // Stored heights are feet.inches, optionally ending in "ft". For a saved unit of "cm",
            // the suffix is removed and the value is converted with feetInchesToCm; any other unit
            // shows the stored text, suffix included.
            if (response.getCustomerHeight() != null && !response.getCustomerHeight().trim().equalsIgnoreCase("")) {
                if (response.getCustomerHeight().trim().contains("ft")) {
                    String showAsCmStr = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
                    if (showAsCmStr.equalsIgnoreCase("cm")) {

                        heightInputLayout.setEdtValue(CommonUtils.feetInchesToCm((response.getCustomerHeight()
                                .replace("ft", "").trim())));
                        appStarHeightShimmer.setText((CommonUtils.feetInchesToCm((response.getCustomerHeight()
                                .replace("ft", "").trim()))));
                    } else {
                        heightInputLayout.setEdtValue(response.getCustomerHeight());
                        appStarHeightShimmer.setText(response.getCustomerHeight());
                    }
                } else {
                    String showAsCmStr = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
                    if (showAsCmStr.equalsIgnoreCase("cm")) {

                        heightInputLayout.setEdtValue(CommonUtils.feetInchesToCm(response.getCustomerHeight()));
                        appStarHeightShimmer.setText((CommonUtils.feetInchesToCm(response.getCustomerHeight())));
                    } else {
                        heightInputLayout.setEdtValue(response.getCustomerHeight());
                        appStarHeightShimmer.setText(response.getCustomerHeight());
                    }
                }
            } else {
                appStarHeightShimmer.setText("No details available");
            }

            // Stored waists are inches. They are converted to cm only for a saved unit of exactly
            // "cm", the same test the submit uses to convert back.
            if (response.getCustomerWaist() != null && !response.getCustomerWaist().trim().equalsIgnoreCase("")) {
                String otherUnit = AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
                if (otherUnit.equalsIgnoreCase("cm")) {
                    waistInputLayout.setEdtValue(CommonUtils.inchesToCm(response.getCustomerWaist()));
                    waistSettingShimmer.setText((CommonUtils.inchesToCm(response.getCustomerWaist())));
                } else {
                    waistInputLayout.setEdtValue(response.getCustomerWaist());
                    waistSettingShimmer.setText(response.getCustomerWaist());
                }
            } else {
                waistSettingShimmer.setText("No details available");
            }

            // Level and goal fill the input labels, which the submit reads back as the values it
            // sends.
            if (response.getCustomerLevel() != null && !response.getCustomerLevel().trim().equalsIgnoreCase("")) {
                levelInputLayout.setLabelValue(response.getCustomerLevel());
                levelDummy.setText(response.getCustomerLevel());
            } else {
                levelDummy.setText("No details available");
            }

            if (response.getCustomerGoal() != null && !response.getCustomerGoal().trim().equalsIgnoreCase("")) {
                goalInputLayout.setLabelValue(response.getCustomerGoal());
                goalDummy.setText(response.getCustomerGoal());
            } else {
                goalDummy.setText("No details available");
            }

            // Unlike the fields above, email and birth date are checked for emptiness without
            // trimming, so a value of only spaces counts as present.
            if (response.getCustomerEmail() != null && !response.getCustomerEmail().equalsIgnoreCase("")) {
                emailInput.setEdtValue(response.getCustomerEmail());
                emailDummy.setText(response.getCustomerEmail());
            } else {
                emailDummy.setText("No details available");
            }
            // The stored birth date is put into the field as it arrives; the submit then parses it
            // as MM/dd/yyyy.
            if (response.getCustomerDOB() != null && !response.getCustomerDOB().equalsIgnoreCase("")) {
                birthDateInput.setLabelValue(response.getCustomerDOB());
                dobDisplay.setText(response.getCustomerDOB());
            } else {
                dobDisplay.setText("No details available");
            }

            // In editable mode an empty answer leaves the field blank, so the placeholder text can
            // never be submitted as an answer; only read-only mode shows "No details available".
            if (response.getDietDetails() != null && !response.getDietDetails().trim().equalsIgnoreCase("")) {
                dietDetailsET.setText(response.getDietDetails());
            } else {
                if (!isEditable) {
                    dietDetailsET.setText("No details available");
                }
            }
            if (response.getExerciseRoutine() != null && !response.getExerciseRoutine().trim().equalsIgnoreCase("")) {
                exerciseDetailsET.setText(response.getExerciseRoutine());
            } else {
                if (!isEditable) {
                    exerciseDetailsET.setText("No details available");
                }
            }
            if (response.getTakingAnyDrugPrescriptions() != null && !response.getTakingAnyDrugPrescriptions().trim().equalsIgnoreCase("")) {
                drugDetailsET.setText(response.getTakingAnyDrugPrescriptions());
            } else {
                if (!isEditable) {
                    drugDetailsET.setText("No details available");
                }
            }
            if (response.getHeartCondition() != null && !response.getHeartCondition().trim().equalsIgnoreCase("")) {
                heartConditionDetailsET.setText(response.getHeartCondition());
            } else {
                if (!isEditable) {
                    heartConditionDetailsET.setText("No details available");
                }
            }

            if (response.getHeartCondition() != null && !response.getHeartCondition().trim().equalsIgnoreCase("")) {
                heartConditionDetailsET.setText(response.getHeartCondition());
            } else {
                if (!isEditable) {
                    heartConditionDetailsET.setText("No details available");
                }
            }


            // A stored "0" turns the toggle off; any other non-null value turns it on and stores
            // "1", so every answer string holds only "0" or "1" after loading.
            if (response.getPhysicalActivityPain().equalsIgnoreCase("0")) {
                isPhysicalActivityUpdated = "0";
                physicalActivityToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(physicalActivityToggleImage, tintList);
            } else {
                isPhysicalActivityUpdated = "1";
                physicalActivityToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(physicalActivityToggleImage, tintList);
            }

            if (response.getNonPhysicalActivityPain().equalsIgnoreCase("0")) {
                isNonPhysicalActivityUpdated = "0";
                nonPhysicalActivityToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(nonPhysicalActivityToggleImage, tintList);
            } else {
                isNonPhysicalActivityUpdated = "1";
                nonPhysicalActivityToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(nonPhysicalActivityToggleImage, tintList);
            }


            if (response.getAnyDizziness().equalsIgnoreCase("0")) {
                isDizzinessActivity = "0";
                dizzyActivityToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(dizzyActivityToggleImage, tintList);
            } else {
                isDizzinessActivity = "1";
                dizzyActivityToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(dizzyActivityToggleImage, tintList);
            }

            if (response.getAnyJointProblem().equalsIgnoreCase("0")) {
                isJointProblemActivity = "0";
                jointProblemActivityToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(jointProblemActivityToggleImage, tintList);
            } else {
                isJointProblemActivity = "1";
                jointProblemActivityToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(jointProblemActivityToggleImage, tintList);
            }

            if (response.getDoctorPrescritionForBP().equalsIgnoreCase("0")) {
                isDoctorPrescriptionActivity = "0";
                bpPrescriptionActivityToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(bpPrescriptionActivityToggleImage, tintList);
            } else {
                isDoctorPrescriptionActivity = "1";
                bpPrescriptionActivityToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(bpPrescriptionActivityToggleImage, tintList);
            }

            if (response.getOtherReasonPhysicalActivity() != null && !response.getOtherReasonPhysicalActivity().trim().equalsIgnoreCase("")) {
                physicalActivityReasonET.setText(response.getOtherReasonPhysicalActivity());
            } else {
                if (!isEditable) {
                    physicalActivityReasonET.setText("No details available");
                }
            }


            // The lifestyle answers follow the same "0" versus anything-else mapping as the
            // medical toggles above.
            if (response.getSmoking().equalsIgnoreCase("0")) {
                isSmokingUpdated = "0";
                smokeToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(smokeToggleImage, tintList);
            } else {
                isSmokingUpdated = "1";
                smokeToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(smokeToggleImage, tintList);
            }

            if (response.getAlcohol().equalsIgnoreCase("0")) {
                isDrinkingUpdated = "0";
                drinkingToggleImage.setImageResource(R.drawable.button_off);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(drinkingToggleImage, tintList);
            } else {
                isDrinkingUpdated = "1";
                drinkingToggleImage.setImageResource(R.drawable.button_on);

                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                androidx.core.widget.ImageViewCompat.setImageTintList(drinkingToggleImage, tintList);
            }

            if (response.getAnyMedicine() != null && !response.getAnyMedicine().trim().equalsIgnoreCase("")) {
                medicineET.setText(response.getAnyMedicine());
            } else {
                if (!isEditable) {
                    medicineET.setText("No details available");
                }
            }

            if (response.getAnySurgery() != null && !response.getAnySurgery().trim().equalsIgnoreCase("")) {
                surgeryET.setText(response.getAnySurgery());
            } else {
                if (!isEditable) {
                    surgeryET.setText("No details available");
                }
            }

            // Only a gender of "male", compared without case, hides the pregnancy row and forces
            // its answer to "0"; any other value, including an empty one, shows the row with the
            // stored answer.
            if (response.getCustomerGender().equalsIgnoreCase("male")) {
                CommonUtils.hideViews(pregnantLayout);
                isPregnantUpdated = "0";
            } else {
                CommonUtils.showViews(pregnantLayout);
                if (response.getPregnancy().equalsIgnoreCase("0")) {
                    isPregnantUpdated = "0";
                    pregnantToggleImage.setImageResource(R.drawable.button_off);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    androidx.core.widget.ImageViewCompat.setImageTintList(pregnantToggleImage, tintList);
                } else {
                    isPregnantUpdated = "1";
                    pregnantToggleImage.setImageResource(R.drawable.button_on);

                    ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_630));
                    androidx.core.widget.ImageViewCompat.setImageTintList(pregnantToggleImage, tintList);
                }
            }

            // The last field filled; if any earlier getter throws, this field keeps its previous
            // content.
            if (response.getAnyPreExisitingInjury() != null && !response.getAnyPreExisitingInjury().trim().equalsIgnoreCase("")) {
                preExistingInjuryET.setText(response.getAnyPreExisitingInjury());
            } else {
                if (!isEditable) {
                    preExistingInjuryET.setText("No details available");
                }
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Required by ClientCallback; this screen has no physiotherapy form, so the method does
     * nothing.
     */
    @Override
    public void onPhysioFormSaved(BaseResponseDO response) {

    }

    /**
     * Required by ClientCallback and left empty on this screen.
     */
    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO formDetails) {

    }

    /**
     * Required by ClientCallback; client deletion is not started from this screen.
     */
    @Override
    public void onClientDeleted(BaseResponseDO response) {

    }

    /**
     * Required by ClientCallback. The message is not shown and no progress dialog is dismissed
     * here.
     */
    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Required by ClientCallback; expiring plans are not used on this screen.
     */
    @Override
    public void onExpiringPlansLoaded(ExpiringPlanClientListDO expiringPlanClientsListDO) {

    }

    /**
     * Required by ClientCallback and left empty, as no app link is sent from this screen.
     */
    @Override
    public void onAppLinkSent(BaseResponseDO baseResponse) {

    }
}
