/*
 * Lets a trainer record a new body-measurement entry for a client, or edit an existing one, and
 * sends it through ClientRepository.saveMeasurement. onCreate binds the views and applies the
 * stored unit preferences. It then calls populateFromIntent, which picks add or edit mode from the
 * "mode" extra, fills the fields and builds the three-slot image strip through populateImages.
 * submitForm turns minute/second pairs into seconds, converts inch circumferences, lbs weight and
 * cm height into the units it sends, and calls uploadMeasurement. Images come from the
 * pick-and-crop flow in onActivityResult or, in edit mode, from background downloads in
 * loadRemoteImage; both leave Base64 text in shared fields that submitForm passes on.
 * onSuccessEvent and onErrorEvent are registered on EventBus between onStart and onStop, and they
 * close the progress and report the outcome.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.measurement.ClientAddMeasurementDO;
import com.elsaro.trainerapp.model.clients.measurement.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.model.clients.measurement.MeasurementImageDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.ImageAdapter;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.ToolActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick switch serves every view wired in onCreate, and the activity is also handed to
 * ImageAdapter as its select listener.
 */
public class ClientAddMeasurementActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageSelectListener {
    public static final int DEFAULT_POSITION = 0;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView, measurementIdView, dateView, clientIdView, clientNameView, toolOneView, toolTwoView, toggleView;
    public EditText heightInput, heightInchesInput, weightInput, heartRateInput, bodyFatInput, bloodPressureInput, bustInput,
            chestInput, waistInput, hipsInput, midwayInput, thighsInput, kneesInput, calvesInput, upperArmInput, forearmInput, neckInput,
            shoulderInput, wristInput, upperAbdomenInput, lowerAbdomenInput, bmiInput, bmrInput, visceralFatInput, subCutaneousFatInput,
            bodyMetabolicAgeInput, muscleMassInput, firstTimeMinutesInput, firstTimeSecondsInput, secondTimeMinutesInput, secondTimeSecondsInputAlt,
            thirdTimeMinutesInputAlt, secondTimeSecondsInput, thirdTimeMinutesInput, thirdTimeSecondsInput, deviationNoteInput,
            upperMeasurementInput, middleMeasurementInput, lowerMeasurementInput, weightLossInput, cmsLossInput;
    public Button submitButton;
    /**
     * Number of loadRemoteImage downloads still running. It is only changed on the UI thread, and
     * submitButton is enabled again only when it falls back to 0.
     */
    public int imagesLoading = 0;
    public RadioGroup unitRadioGroup;
    public RadioButton cmRadio, inchRadio;
    public LinearLayout detailsLayout, extraDetailsLayout, detailsLayoutTwo;
    public RelativeLayout toggleLayout;
    public ImageView toggleArrow, cropImageButtonView;
    public String currentDate;
    public Intent intent;
    public ClientsShowMeasurementDO.ClientMeasurements clientMeasurements;
    /**
     * Holds "addMeasurement" or "editMeasurement" from the launch intent; populateImages and
     * onSuccessEvent compare against it to choose their branch and message.
     */
    public String mode;
    /**
     * Unit label sent with the record, normalised to "CM" or "IN". submitForm resets it from the
     * radio group on every submit, so the value set while populating an edit only lasts until
     * then.
     */
    public String measureUnit = "";
    /**
     * Values as sent. Circumferences are in cm whichever radio is checked, and weight is in kg.
     * heightValue and heightInchValue become the heightFt and heightIn arguments. heightFeet,
     * heightInch and weightKg hold the raw stored record values in edit mode, where "--" means
     * absent.
     */
    public String bustValue = "", chestValue = "", waistValue = "", hipsValue = "", midwayValue = "", thighsValue = "", kneesValue = "", calvesValue = "",
            upperArmValue = "", forearmValue = "", neckValue = "", shoulderValue = "", wristValue = "", upperAbdomenValue = "", lowerAbdomenValue = "",
            weightValue = "", heightValue = "", heightInchValue = "", heightFeet, heightInch, weightKg;
    public TextView unitHintView;
    public TextInputLayout bustLayout, chestLayout, waistLayout, hipsLayout, midwayLayout, thighsLayout,
            kneesLayout, calfLayout, upperArmsLayout, foreArmsLayout, neckLayout, shoulderLayout, wristLayout,
            upperAbdomenLayout, lowerAbdomenLayout, weightLayout, heightLayout, bodyFatLayout, cmsLayout, upperMeasurementLayout, middleMeasurementLayout, lowerMeasurementLayout, weightLossLayout, cmsLossLayout;
    /**
     * Durations in whole seconds, recomputed from the four minute/second input pairs at the start
     * of every submitForm call and read by uploadMeasurement from here rather than from its
     * parameters.
     */
    public int timeOneSeconds, timeTwoSeconds, timeThreeSeconds, timeFourSeconds;
    /**
     * Set once the permission library reports a grant and never reset here, so from then on
     * onClick opens the chooser directly.
     */
    public boolean hasPermission = false;
    /**
     * Picked image kept while the storage permission request is open, so that
     * onRequestPermissionsResult can start cropping it afterwards.
     */
    public Uri pendingUri;
    public String filePath = "";
    /**
     * Base64 text and extension for three images; an empty string means no image in that slot. The
     * names do not follow list order: imageList position 0 maps to imageThree*, position 1 to
     * imageOne* and position 2 to imageTwo*, in both loadRemoteImage and onActivityResult.
     * imageThree* reach uploadMeasurement as imageBase and imageExt, while the other two are read
     * there straight from these fields.
     */
    public String imageThreeExt = "", imageThreeBase64 = "", imageOneBase64 = "", imageOneExt = "",
            imageTwoBase64 = "", imageTwoExt = "";
    public MeasurementImageDO currentImage;
    public RecyclerView imageRecyclerView;
    /**
     * Filled by populateImages with three entries in fixed slot order. onActivityResult indexes it
     * by imageIndex, so it must be filled before a crop result arrives.
     */
    public ArrayList<MeasurementImageDO> imageList = new ArrayList<>();
    /**
     * List position that the next cropped image replaces. It starts at 1, the second slot, which
     * maps to the imageOne* fields.
     */
    public int imageIndex = 1;

    public ClientAddMeasurementActivity() {
        new DecimalFormat("#.##");
    }

    /**
     * Shows a progress message and hands every value to a new ClientRepository. The four durations
     * and the imageOne/imageTwo Base64 fields come from instance state rather than parameters, so
     * submitForm must set them first. The progress is dismissed by onSuccessEvent, onErrorEvent or
     * onDestroy. An exception raised while starting the save is only logged.
     */
    public final void uploadMeasurement(String clientId, int trainerId, String measurementId, String heightFt, String heightIn, String weight, String heartRate,
                                   String bodyFat, String bpMin, String bust, String chest, String waist, String hips,
                                   String midway, String thighs, String knees, String calves, String upperArms, String foreArms, String recordDate,
                                   String neck, String shoulder, String wrist, String upperAbdomen, String lowerAbdomen, String bmi, String bmr,
                                   String visceralFat, String subCutaneousFat, String bodyMetabolicAge, String muscleMass, String measureUnit, String imageBase, String imageExt, String devNote,
                                   String upperMeasurement, String middleMeasurement, String lowerMeasurement, String weightLoss, String cmsLoss) {
        try {
            CommonUtils.showProgressWithMessage(ClientAddMeasurementActivity.this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            clientRepository.saveMeasurement(clientId, trainerId, measurementId, heightFt, heightIn, weight, heartRate,
                    bodyFat, bpMin, bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArms, recordDate,
                    neck, shoulder, wrist, upperAbdomen, lowerAbdomen, bmi, bmr, visceralFat, subCutaneousFat, bodyMetabolicAge,
                    muscleMass, measureUnit, imageBase, imageExt, devNote, timeOneSeconds, timeTwoSeconds, timeThreeSeconds, timeFourSeconds, imageOneBase64, imageOneExt, imageTwoBase64, imageTwoExt, "", upperMeasurement, middleMeasurement, lowerMeasurement, weightLoss, cmsLoss);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Reads the whole form and rejects it when every field is blank and every duration is 0;
     * otherwise it converts units and calls uploadMeasurement. Any parse failure, such as
     * non-numeric minutes or a non-numeric TRAINER_ID preference, is caught at the end and logged,
     * so nothing is sent and no message is shown. onErrorEvent also offers this method as its
     * retry action.
     */
    public final void submitForm() {
        try {
            // Durations are entered as minutes and seconds and sent in seconds
            if (!TextUtils.isEmpty(firstTimeMinutesInput.getText().toString()) && !TextUtils.isEmpty(firstTimeSecondsInput.getText().toString())) {
                // When both parts are present, 2 minutes and 30 seconds give 2 * 60 + 30 = 150.
                // Seconds above 59 are not rejected, so 1 and 75 give 135.
                timeOneSeconds = (Integer.parseInt(firstTimeMinutesInput.getText().toString()) * 60) + Integer.parseInt(firstTimeSecondsInput.getText().toString());
            } else {
                if (!TextUtils.isEmpty(firstTimeMinutesInput.getText().toString())) {
                    // Only minutes given: 3 gives 3 * 60 = 180.
                    timeOneSeconds = Integer.parseInt(firstTimeMinutesInput.getText().toString()) * 60;
                } else {
                    if (!TextUtils.isEmpty(firstTimeSecondsInput.getText().toString())) {
                        timeOneSeconds = 0 + Integer.parseInt(firstTimeSecondsInput.getText().toString());
                    } else {
                        // Both parts blank count as 0, which the all-empty check below treats as
                        // no duration.
                        timeOneSeconds = 0;
                    }
                }
            }

            if (!TextUtils.isEmpty(secondTimeMinutesInput.getText().toString()) && !TextUtils.isEmpty(secondTimeSecondsInputAlt.getText().toString())) {
                timeTwoSeconds = (Integer.parseInt(secondTimeMinutesInput.getText().toString()) * 60) + Integer.parseInt(secondTimeSecondsInputAlt.getText().toString());
            } else {
                if (!TextUtils.isEmpty(secondTimeMinutesInput.getText().toString())) {
                    timeTwoSeconds = Integer.parseInt(secondTimeMinutesInput.getText().toString()) * 60;
                } else {
                    if (!TextUtils.isEmpty(secondTimeSecondsInputAlt.getText().toString())) {
                        timeTwoSeconds = 0 + Integer.parseInt(secondTimeSecondsInputAlt.getText().toString());
                    } else {
                        timeTwoSeconds = 0;
                    }
                }
            }
            // The third duration pairs thirdTimeMinutesInputAlt with secondTimeSecondsInput, the
            // same fields bindViews looks up under those ids.
            if (!TextUtils.isEmpty(thirdTimeMinutesInputAlt.getText().toString()) && !TextUtils.isEmpty(secondTimeSecondsInput.getText().toString())) {
                timeThreeSeconds = (Integer.parseInt(thirdTimeMinutesInputAlt.getText().toString()) * 60) + Integer.parseInt(secondTimeSecondsInput.getText().toString());
            } else {
                if (!TextUtils.isEmpty(thirdTimeMinutesInputAlt.getText().toString())) {
                    timeThreeSeconds = Integer.parseInt(thirdTimeMinutesInputAlt.getText().toString()) * 60;
                } else {
                    if (!TextUtils.isEmpty(secondTimeSecondsInput.getText().toString())) {
                        timeThreeSeconds = 0 + Integer.parseInt(secondTimeSecondsInput.getText().toString());
                    } else {
                        timeThreeSeconds = 0;
                    }
                }
            }
            if (!TextUtils.isEmpty(thirdTimeMinutesInput.getText().toString()) && !TextUtils.isEmpty(thirdTimeSecondsInput.getText().toString())) {
                timeFourSeconds = (Integer.parseInt(thirdTimeMinutesInput.getText().toString()) * 60) + Integer.parseInt(thirdTimeSecondsInput.getText().toString());
            } else {
                if (!TextUtils.isEmpty(thirdTimeMinutesInput.getText().toString())) {
                    timeFourSeconds = Integer.parseInt(thirdTimeMinutesInput.getText().toString()) * 60;
                } else {
                    if (!TextUtils.isEmpty(thirdTimeSecondsInput.getText().toString())) {
                        timeFourSeconds = 0 + Integer.parseInt(thirdTimeSecondsInput.getText().toString());
                    } else {
                        timeFourSeconds = 0;
                    }

                }
            }
            // The unit radio decides how the fifteen circumference fields are sent. In cm mode
            // their text goes unchanged. In inch mode each one passes through inchesToCm to whole
            // cm. Either way cm is what gets sent, and measureUnit only records the unit being
            // shown.
            if (unitRadioGroup.getCheckedRadioButtonId() == R.id.cmRadio) {
                measureUnit = "CM";
                bustValue = bustInput.getText().toString();
                chestValue = chestInput.getText().toString();
                waistValue = waistInput.getText().toString();
                hipsValue = hipsInput.getText().toString();
                midwayValue = midwayInput.getText().toString();
                thighsValue = thighsInput.getText().toString();
                kneesValue = kneesInput.getText().toString();
                calvesValue = calvesInput.getText().toString();
                upperArmValue = upperArmInput.getText().toString();
                forearmValue = forearmInput.getText().toString();
                neckValue = neckInput.getText().toString();
                shoulderValue = shoulderInput.getText().toString();
                wristValue = wristInput.getText().toString();
                upperAbdomenValue = upperAbdomenInput.getText().toString();
                lowerAbdomenValue = lowerAbdomenInput.getText().toString();
            } else {
                measureUnit = "IN";
                // For example, an inch entry of "19.69" is sent as "50". Blank entries stay blank,
                // because inchesToCm returns unparseable text as it is.
                bustValue = inchesToCm(bustInput.getText().toString());
                chestValue = inchesToCm(chestInput.getText().toString());
                waistValue = inchesToCm(waistInput.getText().toString());
                hipsValue = inchesToCm(hipsInput.getText().toString());
                midwayValue = inchesToCm(midwayInput.getText().toString());
                thighsValue = inchesToCm(thighsInput.getText().toString());
                kneesValue = inchesToCm(kneesInput.getText().toString());
                calvesValue = inchesToCm(calvesInput.getText().toString());
                upperArmValue = inchesToCm(upperArmInput.getText().toString());
                forearmValue = inchesToCm(forearmInput.getText().toString());
                neckValue = inchesToCm(neckInput.getText().toString());
                shoulderValue = inchesToCm(shoulderInput.getText().toString());
                wristValue = inchesToCm(wristInput.getText().toString());
                upperAbdomenValue = inchesToCm(upperAbdomenInput.getText().toString());
                lowerAbdomenValue = inchesToCm(lowerAbdomenInput.getText().toString());
            }
            // The empty check compares trimmed raw text, not the converted values, so a field
            // holding only spaces counts as blank. Any one filled field or positive duration lets
            // the record through.
            if (heightInput.getText().toString().trim().equalsIgnoreCase("") && heightInchesInput.getText().toString().trim().equalsIgnoreCase("") && weightInput.getText().toString().trim().equalsIgnoreCase("")
                    && heartRateInput.getText().toString().trim().equalsIgnoreCase("") && bodyFatInput.getText().toString().trim().equalsIgnoreCase("")
                    && bloodPressureInput.getText().toString().trim().equalsIgnoreCase("") && bustInput.getText().toString().trim().equalsIgnoreCase("")
                    && chestInput.getText().toString().trim().equalsIgnoreCase("") && waistInput.getText().toString().trim().equalsIgnoreCase("")
                    && hipsInput.getText().toString().trim().equalsIgnoreCase("") && midwayInput.getText().toString().trim().equalsIgnoreCase("")
                    && thighsInput.getText().toString().trim().equalsIgnoreCase("") && kneesInput.getText().toString().trim().equalsIgnoreCase("")
                    && calvesInput.getText().toString().trim().equalsIgnoreCase("") && upperArmInput.getText().toString().trim().equalsIgnoreCase("")
                    && forearmInput.getText().toString().trim().equalsIgnoreCase("") && neckInput.getText().toString().trim().equalsIgnoreCase("")
                    && shoulderInput.getText().toString().trim().equalsIgnoreCase("") && wristInput.getText().toString().trim().equalsIgnoreCase("")
                    && upperAbdomenInput.getText().toString().trim().equalsIgnoreCase("") && lowerAbdomenInput.getText().toString().trim().equalsIgnoreCase("")
                    && bmiInput.getText().toString().trim().equalsIgnoreCase("") && bmrInput.getText().toString().trim().equalsIgnoreCase("")
                    && visceralFatInput.getText().toString().trim().equalsIgnoreCase("") && subCutaneousFatInput.getText().toString().trim().equalsIgnoreCase("")
                    && bodyMetabolicAgeInput.getText().toString().trim().equalsIgnoreCase("") && muscleMassInput.getText().toString().trim().equalsIgnoreCase("")
                    && timeOneSeconds <= 0 && timeTwoSeconds <= 0 && timeThreeSeconds <= 0 && timeFourSeconds <= 0 && upperMeasurementInput.getText().toString().trim().equalsIgnoreCase("") && middleMeasurementInput.getText().toString().trim().equalsIgnoreCase("") && lowerMeasurementInput.getText().toString().trim().equalsIgnoreCase("") && weightLossInput.getText().toString().trim().equalsIgnoreCase("") && cmsLossInput.getText().toString().trim().equalsIgnoreCase("")) {
                CommonUtils.showSnackbar(rootLayout, "Fill the details", Snackbar.LENGTH_SHORT);
            } else {
                // Weight is sent in kg. With the lbs preference the entry goes through
                // CommonUtils.lbsToKg first; any other preference, including an unset one, sends
                // the text as typed.
                if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                    weightValue = CommonUtils.lbsToKg(weightInput.getText().toString());
                } else {
                    weightValue = weightInput.getText().toString();
                }
                // With the cm height preference only heightInput is used, and both height parts
                // are derived from it by CommonUtils.cmToFeet and cmToInches; onCreate hides
                // heightInchesInput in that mode. Otherwise the feet and inches fields are sent as
                // typed.
                if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                    heightValue = CommonUtils.cmToFeet(heightInput.getText().toString().trim());
                    heightInchValue = CommonUtils.cmToInches(heightInput.getText().toString().trim());
                } else {
                    heightValue = heightInput.getText().toString().trim();
                    heightInchValue = heightInchesInput.getText().toString().trim();
                }
                // TRAINER_ID defaults to "0" when the preference is missing. The record date is
                // sent as dateView's text in dd/MM/yyyy form, and the five extra measurement
                // fields are sent untrimmed.
                uploadMeasurement(clientIdView.getText().toString(), Integer.parseInt(AppPrefs.getInstance().getString("TRAINER_ID", "0")), measurementIdView.getText().toString().trim(), heightValue, heightInchValue, weightValue, heartRateInput.getText().toString().trim(), bodyFatInput.getText().toString().trim(), bloodPressureInput.getText().toString().trim(), bustValue,
                        chestValue, waistValue, hipsValue, midwayValue, thighsValue, kneesValue, calvesValue, upperArmValue, forearmValue, dateView.getText().toString().trim(), neckValue, shoulderValue, wristValue, upperAbdomenValue, lowerAbdomenValue, bmiInput.getText().toString().trim(), bmrInput.getText().toString().trim(), visceralFatInput.getText().toString().trim(), subCutaneousFatInput.getText().toString().trim(),
                        bodyMetabolicAgeInput.getText().toString().trim(), muscleMassInput.getText().toString().trim(), measureUnit, imageThreeBase64, imageThreeExt, deviationNoteInput.getText().toString().trim(), upperMeasurementInput.getText().toString(), middleMeasurementInput.getText().toString(), lowerMeasurementInput.getText().toString(), weightLossInput.getText().toString(), cmsLossInput.getText().toString());
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Asks TedPermission for image-read and camera access together. From API 33 (TIRAMISU) it asks
     * for READ_MEDIA_IMAGES, and below that READ_EXTERNAL_STORAGE, because the media permission
     * only exists from that level. A denial only shows a toast and leaves hasPermission false, so
     * the next tap asks again. The library's denied dialog offers a shortcut to the app settings.
     */
    public final void requestImagePermission(View view) {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(ClientAddMeasurementActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                // Set before the chooser opens, so later taps in onClick skip this request and go
                // straight to onSelectImageClick.
                hasPermission = true;
                onSelectImageClick(view);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder permissionBuilder = TedPermission.with(this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"});
            permissionBuilder.check();
        } else {
            TedPermission.Builder permissionBuilder = TedPermission.with(this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            permissionBuilder.check();
        }
    }

    /**
     * Converts a cm string to inches with up to two decimals, for example "100" gives "39.37".
     * Unparseable input returns "", which blanks the field.
     */
    public String cmToInches(String cm) {
        try {
            // The "##.##" pattern rounds to two places and drops trailing zeros, so "50" gives
            // 19.68505 and becomes "19.69", and "254" gives 100.000054 and becomes "100".
            double inches = Double.parseDouble(cm) * 0.393701;
            return String.valueOf(new DecimalFormat("##.##").format(inches));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Converts inches to cm and truncates to an int, for example "10" gives 10 / 0.3937 = 25.4,
     * returned as "25". Unparseable input is returned unchanged. Repeated cm/inch toggling loses
     * precision because of the truncation here and the two-decimal rounding in cmToInches.
     */
    public String inchesToCm(String inches) {
        try {
            // Divides by 0.3937. "19.69" gives about 50.013, which the int cast below truncates to
            // "50", so a cm value of 50 survives a round trip through cmToInches.
            double totalCm = Double.valueOf(Double.parseDouble(inches)) / 0.3937;
            inches = String.valueOf((int) totalCm);
        } catch (Exception e) {
        }
        return inches;
    }

    /**
     * Looks up the views from activity_client_add_measurement into the fields. It must run after
     * setContentView and before any other method touches the fields, which stay null until then.
     * All lookups share one try, so an exception partway through is only logged and leaves the
     * later fields null.
     */
    public final void bindViews() {
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleView = findViewById(R.id.titleView);
            measurementIdView = findViewById(R.id.measurementIdView);
            dateView = findViewById(R.id.dateView);
            clientIdView = findViewById(R.id.clientIdView);
            clientNameView = findViewById(R.id.clientNameView);
            heightInput = findViewById(R.id.heightInput);
            heightInchesInput = findViewById(R.id.heightInchesInput);
            weightInput = findViewById(R.id.weightInput);
            heightLayout = findViewById(R.id.heightLayout);
            TextInputLayout heightInchesLayout = findViewById(R.id.heightInchesLayout);
            weightLayout = findViewById(R.id.weightLayout);
            heartRateInput = findViewById(R.id.heartRateInput);
            bodyFatInput = findViewById(R.id.bodyFatInput);
            bloodPressureInput = findViewById(R.id.bloodPressureInput);
            bustInput = findViewById(R.id.bustInput);
            chestInput = findViewById(R.id.chestInput);
            waistInput = findViewById(R.id.waistInput);
            hipsInput = findViewById(R.id.hipsInput);
            midwayInput = findViewById(R.id.midwayInput);
            thighsInput = findViewById(R.id.thighsInput);
            kneesInput = findViewById(R.id.kneesInput);
            calvesInput = findViewById(R.id.calvesInput);
            upperArmInput = findViewById(R.id.upperArmInput);
            forearmInput = findViewById(R.id.forearmInput);
            neckInput = findViewById(R.id.neckInput);
            shoulderInput = findViewById(R.id.shoulderInput);
            wristInput = findViewById(R.id.wristInput);
            upperAbdomenInput = findViewById(R.id.upperAbdomenInput);
            lowerAbdomenInput = findViewById(R.id.lowerAbdomenInput);
            bmiInput = findViewById(R.id.bmiInput);
            bmrInput = findViewById(R.id.bmrInput);
            visceralFatInput = findViewById(R.id.visceralFatInput);
            subCutaneousFatInput = findViewById(R.id.subCutaneousFatInput);
            bodyMetabolicAgeInput = findViewById(R.id.bodyMetabolicAgeInput);
            muscleMassInput = findViewById(R.id.muscleMassInput);
            submitButton = findViewById(R.id.submitButton);
            toolOneView = findViewById(R.id.toolOneView);
            toolTwoView = findViewById(R.id.toolTwoView);
            toggleView = findViewById(R.id.toggleView);
            toggleLayout = findViewById(R.id.toggleLayout);
            toggleArrow = findViewById(R.id.toggleArrow);
            detailsLayout = findViewById(R.id.detailsLayout);
            unitRadioGroup = findViewById(R.id.unitRadioGroup);
            cmRadio = findViewById(R.id.cmRadio);
            inchRadio = findViewById(R.id.inchRadio);
            unitHintView = findViewById(R.id.unitHintView);
            bustLayout = findViewById(R.id.bustLayout);
            chestLayout = findViewById(R.id.chestLayout);
            waistLayout = findViewById(R.id.waistLayout);
            hipsLayout = findViewById(R.id.hipsLayout);
            midwayLayout = findViewById(R.id.midwayLayout);
            thighsLayout = findViewById(R.id.thighsLayout);
            kneesLayout = findViewById(R.id.kneesLayout);
            calfLayout = findViewById(R.id.calfLayout);
            upperArmsLayout = findViewById(R.id.upperArmsLayout);
            foreArmsLayout = findViewById(R.id.foreArmsLayout);
            neckLayout = findViewById(R.id.neckLayout);
            shoulderLayout = findViewById(R.id.shoulderLayout);
            wristLayout = findViewById(R.id.wristLayout);
            upperAbdomenLayout = findViewById(R.id.upperAbdomenLayout);
            lowerAbdomenLayout = findViewById(R.id.lowerAbdomenLayout);
            bodyFatLayout = findViewById(R.id.bodyFatLayout);
            cmsLayout = findViewById(R.id.cmsLayout);
            deviationNoteInput = findViewById(R.id.deviationNoteInput);
            cropImageButtonView = findViewById(R.id.cropImageButtonView);
            detailsLayoutTwo = findViewById(R.id.detailsLayoutTwo);
            extraDetailsLayout = findViewById(R.id.extraDetailsLayout);
            firstTimeMinutesInput = findViewById(R.id.firstTimeMinutesInput);
            firstTimeSecondsInput = findViewById(R.id.firstTimeSecondsInput);
            secondTimeMinutesInput = findViewById(R.id.secondTimeMinutesInput);
            secondTimeSecondsInputAlt = findViewById(R.id.secondTimeSecondsInputAlt);
            thirdTimeMinutesInputAlt = findViewById(R.id.thirdTimeMinutesInputAlt);
            secondTimeSecondsInput = findViewById(R.id.secondTimeSecondsInput);
            thirdTimeMinutesInput = findViewById(R.id.thirdTimeMinutesInput);
            thirdTimeSecondsInput = findViewById(R.id.thirdTimeSecondsInput);
            imageRecyclerView = findViewById(R.id.imageRecyclerView);
            TextInputLayout extraInputLayoutOne = findViewById(R.id.extraInputLayoutOne);
            TextInputLayout extraInputLayoutTwo = findViewById(R.id.extraInputLayoutTwo);
            TextInputLayout extraInputLayoutThree = findViewById(R.id.extraInputLayoutThree);
            TextInputLayout extraInputLayoutFour = findViewById(R.id.extraInputLayoutFour);
            TextInputLayout extraInputLayoutFive = findViewById(R.id.extraInputLayoutFive);
            RelativeLayout extraRowLayoutOne = findViewById(R.id.extraRowLayoutOne);
            RelativeLayout extraRowLayoutTwo = findViewById(R.id.extraRowLayoutTwo);
            upperMeasurementLayout = findViewById(R.id.upperMeasurementLayout);
            middleMeasurementLayout = findViewById(R.id.middleMeasurementLayout);
            lowerMeasurementLayout = findViewById(R.id.lowerMeasurementLayout);
            weightLossLayout = findViewById(R.id.weightLossLayout);
            cmsLossLayout = findViewById(R.id.cmsLossLayout);
            upperMeasurementInput = findViewById(R.id.upperMeasurementInput);
            middleMeasurementInput = findViewById(R.id.middleMeasurementInput);
            lowerMeasurementInput = findViewById(R.id.lowerMeasurementInput);
            weightLossInput = findViewById(R.id.weightLossInput);
            cmsLossInput = findViewById(R.id.cmsLossInput);
            // The theme colour and underline style the date text, which onClick turns into the
            // control that opens the date picker.
            dateView.setTextColor(getResources().getColor(R.color.theme_color));
            dateView.setPaintFlags(dateView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Downloads a stored image, writes it through MediaStore to get a file path, re-encodes that
     * file as PNG at quality 60, and stores the Base64 text and extension in the slot given by
     * imageNo. The download runs on a thread of its own, and the rest is posted back to the UI
     * thread. Any failure is logged and leaves that slot's Base64 and extension unchanged. Submit
     * waits for every download to end, so an edit is not sent without its stored images.
     */
    public final void loadRemoteImage(String image, String imageNo) {
        // The count is raised and the button disabled on the calling UI thread before the download
        // starts, so the button cannot start submitForm while any download is pending.
        imagesLoading++;
        submitButton.setEnabled(false);
        new Thread(() -> {
            try {
                URL url = new URL(image);
                // decodeStream yields null when the response is not a decodable image. The posted
                // block then throws on the null bitmap, and that is logged there and leaves the
                // slot unchanged.
                Bitmap imageInner = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                runOnUiThread(() -> {
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        imageInner.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        // insertImage writes the bitmap as a new MediaStore image titled "Title"
                        // and returns its content URI as text. Querying that URI's DATA column
                        // gives the file path that is decoded next.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), imageInner, "Title", null);
                        Uri imageUri = Uri.parse(path);
                        Cursor cursor =
                                managedQuery(
                                        imageUri,
                                        new String[]{MediaStore.Images.ImageColumns.DATA},
                                        null,
                                        null,
                                        null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        cursor.moveToFirst();
                        String imgPath = cursor.getString(column_index);
                        File f = new File(imgPath);
                        Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
                        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                        // The file is decoded again and re-encoded as PNG. PNG is lossless, so
                        // Bitmap.compress ignores the quality value of 60 for this format.
                        bm.compress(Bitmap.CompressFormat.PNG, 60, stream1);
                        byte[] byteArray = stream1.toByteArray();
                        filePath = f.toString();
                        // imageNo picks the slot. "2" fills imageOne*, "3" fills imageTwo*, and
                        // "1" or any other value fills imageThree*. These match list positions 1,
                        // 2 and 0 as onActivityResult uses them.
                        if (imageNo.equalsIgnoreCase("2")) {
                            imageOneBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            // The extension is the path text from its last dot, so a path ending
                            // in "/4711.jpg" gives ".jpg". A path without a dot makes
                            // substring(-1) throw after the Base64 is already set, and that is
                            // logged and leaves the old extension.
                            imageOneExt = filePath.substring(filePath.lastIndexOf("."));
                        } else {
                            if (imageNo.equalsIgnoreCase("3")) {
                                imageTwoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                imageTwoExt = filePath.substring(filePath.lastIndexOf("."));
                            } else {
                                imageThreeBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                imageThreeExt = filePath.substring(filePath.lastIndexOf("."));
                            }
                        }


                        URLEncoder.encode(imageThreeBase64, "UTF-8");
                        // The temporary MediaStore entry is deleted along with its file; the file is then also
                        // deleted by up to three ways in turn, each tried only if it still exists. Failures
                        // here are logged without affecting the Base64 already captured.
                        try {
                            getContentResolver().delete(imageUri, null, null);
                            f.delete();
                            if (f.exists()) {
                                f.getCanonicalFile().delete();
                                if (f.exists()) {
                                    getApplicationContext().deleteFile(f.getName());
                                }
                            }
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }
                    } catch (Exception e) {
                        AppLog.logError("Error " + e.getLocalizedMessage());
                    }
                });
            } catch (Exception e) {
                AppLog.logError("Error " + e.getLocalizedMessage());
            } finally {
                // This runnable is posted in finally, after any block posted in the try, so the
                // main looper runs the Base64 capture before this decrement. The button turns on
                // only when the count reaches 0: with three downloads the count goes 2, 1, 0, and
                // only the last one enables it.
                runOnUiThread(() -> submitButton.setEnabled(--imagesLoading == 0));
            }
        }).start();
    }

    /**
     * Appends three MeasurementImageDO entries to imageList in fixed slot order and then redraws
     * the strip. It appends rather than replaces, so it expects an empty list and runs once per
     * activity through populateFromIntent. In add mode measurementsData is null and is never read.
     */
    public final void populateImages(ClientsShowMeasurementDO.ClientMeasurements measurementsData) {
        try {
            Bitmap defaultBitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.no_image);
            if (mode.equalsIgnoreCase("addMeasurement")) {
                // Add mode gets three distinct placeholder icons and starts no downloads, so every
                // image slot stays empty until the user crops an image.
                currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon));
                imageList.add(currentImage);
                currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon_two));
                imageList.add(currentImage);
                currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon_three));
                imageList.add(currentImage);
            } else {
                // A stored image counts only when it is non-null, non-empty, not "--" and not the
                // bare fixed base address. Otherwise the slot falls back to its placeholder icon
                // with an empty URL.
                if (measurementsData.getWeeklyImage() != null && !measurementsData.getWeeklyImage().equalsIgnoreCase("") && !measurementsData.getWeeklyImage().equalsIgnoreCase("https://www.fitcoach.example/static/") && !measurementsData.getWeeklyImage().equalsIgnoreCase("--")) {
                    // A default bitmap is shown at once, and loadRemoteImage then fetches the real
                    // file in the background to capture its Base64 for resubmission.
                    currentImage = new MeasurementImageDO(measurementsData.getWeeklyImage(), defaultBitmapImage);
                    imageList.add(currentImage);
                    loadRemoteImage(measurementsData.getWeeklyImage().trim(), "1");
                } else {
                    currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon));
                    imageList.add(currentImage);
                }
                // The second stored image goes to list position 1 and download slot "2", which
                // fills the imageOne* fields.
                if (measurementsData.getImageTwo() != null && !measurementsData.getImageTwo().equalsIgnoreCase("") && !measurementsData.getImageTwo().equalsIgnoreCase("https://www.fitcoach.example/static/") && !measurementsData.getImageTwo().equalsIgnoreCase("--")) {
                    currentImage = new MeasurementImageDO(measurementsData.getImageTwo(), defaultBitmapImage);
                    imageList.add(currentImage);
                    loadRemoteImage(measurementsData.getImageTwo().trim(), "2");
                } else {
                    currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon_two));
                    imageList.add(currentImage);
                }
                // The third stored image goes to list position 2 and download slot "3", which
                // fills the imageTwo* fields.
                if (measurementsData.getImageThree() != null && !measurementsData.getImageThree().equalsIgnoreCase("") && !measurementsData.getImageThree().equalsIgnoreCase("https://www.fitcoach.example/static/") && !measurementsData.getImageThree().equalsIgnoreCase("--")) {
                    currentImage = new MeasurementImageDO(measurementsData.getImageThree(), defaultBitmapImage);
                    imageList.add(currentImage);
                    loadRemoteImage(measurementsData.getImageThree().trim(), "3");
                } else {
                    currentImage = new MeasurementImageDO("", BitmapFactory.decodeResource(getResources(), R.drawable.no_data_icon_three));
                    imageList.add(currentImage);
                }
            }
            // The strip is rebuilt over all three entries; refreshImageList hides it only when the
            // list is empty.
            refreshImageList();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only relabels the fifteen circumference fields and changes no values; the values are
     * converted separately by convertFieldsToBackCm or convertFieldsToInches. A call made before
     * bindViews fails on null layouts and is logged.
     */
    public void setCmHints() {
        try {
            bustLayout.setHint("Bust in cm");
            chestLayout.setHint("Chest in cm");
            waistLayout.setHint("Waist in cm");
            hipsLayout.setHint("Hips in cm");
            midwayLayout.setHint("Midway in cm");
            thighsLayout.setHint("Thighs in cm");
            kneesLayout.setHint("Knees in cm");
            calfLayout.setHint("Calf in cm");
            upperArmsLayout.setHint("Upper Arms in cm");
            foreArmsLayout.setHint("Fore Arms in cm");
            neckLayout.setHint("Neck in cm");
            shoulderLayout.setHint("Shoulder in cm");
            wristLayout.setHint("Wrist in cm");
            upperAbdomenLayout.setHint("Upper Abdomen in cm");
            lowerAbdomenLayout.setHint("Lower Abdomen in cm");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Inch counterpart of setCmHints. It also leaves every value as it is.
     */
    public void setInchHints() {
        try {
            bustLayout.setHint("Bust in inches");
            chestLayout.setHint("Chest in inches");
            waistLayout.setHint("Waist in inches");
            hipsLayout.setHint("Hips in inches");
            midwayLayout.setHint("Midway in inches");
            thighsLayout.setHint("Thighs in inches");
            kneesLayout.setHint("Knees in inches");
            calfLayout.setHint("Calf in inches");
            upperArmsLayout.setHint("Upper Arms in inches");
            foreArmsLayout.setHint("Fore Arms in inches");
            neckLayout.setHint("Neck in inches");
            shoulderLayout.setHint("Shoulder in inches");
            wristLayout.setHint("Wrist in inches");
            upperAbdomenLayout.setHint("Upper Abdomen in inches");
            lowerAbdomenLayout.setHint("Lower Abdomen in inches");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Rewrites each circumference field in place from cm to inches. Blank fields stay blank, and
     * non-numeric ones become blank through cmToInches. It runs when the inch radio is chosen and
     * once while populating an edit whose unit is not cm, because stored values are in cm.
     */
    public void convertFieldsToInches() {
        try {
            bustInput.setText(!bustInput.getText().toString().equalsIgnoreCase("") ? cmToInches(bustInput.getText().toString()) : "");
            chestInput.setText(!chestInput.getText().toString().equalsIgnoreCase("") ? cmToInches(chestInput.getText().toString()) : "");
            waistInput.setText(!waistInput.getText().toString().equalsIgnoreCase("") ? cmToInches(waistInput.getText().toString()) : "");
            hipsInput.setText(!hipsInput.getText().toString().equalsIgnoreCase("") ? cmToInches(hipsInput.getText().toString()) : "");
            midwayInput.setText(!midwayInput.getText().toString().equalsIgnoreCase("") ? cmToInches(midwayInput.getText().toString()) : "");
            thighsInput.setText(!thighsInput.getText().toString().equalsIgnoreCase("") ? cmToInches(thighsInput.getText().toString()) : "");
            kneesInput.setText(!kneesInput.getText().toString().equalsIgnoreCase("") ? cmToInches(kneesInput.getText().toString()) : "");
            calvesInput.setText(!calvesInput.getText().toString().equalsIgnoreCase("") ? cmToInches(calvesInput.getText().toString()) : "");
            upperArmInput.setText(!upperArmInput.getText().toString().equalsIgnoreCase("") ? cmToInches(upperArmInput.getText().toString()) : "");
            forearmInput.setText(!forearmInput.getText().toString().equalsIgnoreCase("") ? cmToInches(forearmInput.getText().toString()) : "");
            neckInput.setText(!neckInput.getText().toString().equalsIgnoreCase("") ? cmToInches(neckInput.getText().toString()) : "");
            shoulderInput.setText(!shoulderInput.getText().toString().equalsIgnoreCase("") ? cmToInches(shoulderInput.getText().toString()) : "");
            wristInput.setText(!wristInput.getText().toString().equalsIgnoreCase("") ? cmToInches(wristInput.getText().toString()) : "");
            upperAbdomenInput.setText(!upperAbdomenInput.getText().toString().equalsIgnoreCase("") ? cmToInches(upperAbdomenInput.getText().toString()) : "");
            lowerAbdomenInput.setText(!lowerAbdomenInput.getText().toString().equalsIgnoreCase("") ? cmToInches(lowerAbdomenInput.getText().toString()) : "");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Reverse of convertFieldsToInches, run when the cm radio is chosen. A cm value of 50 comes
     * back as 50 from 19.69 inches, but 25.4 cm, shown as 10 inches, comes back as 25, because
     * inchesToCm truncates to whole cm.
     */
    private void convertFieldsToBackCm() {
        try {
            bustInput.setText(!bustInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(bustInput.getText().toString()) : "");
            chestInput.setText(!chestInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(chestInput.getText().toString()) : "");
            waistInput.setText(!waistInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(waistInput.getText().toString()) : "");
            hipsInput.setText(!hipsInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(hipsInput.getText().toString()) : "");
            midwayInput.setText(!midwayInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(midwayInput.getText().toString()) : "");
            thighsInput.setText(!thighsInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(thighsInput.getText().toString()) : "");
            kneesInput.setText(!kneesInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(kneesInput.getText().toString()) : "");
            calvesInput.setText(!calvesInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(calvesInput.getText().toString()) : "");
            upperArmInput.setText(!upperArmInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(upperArmInput.getText().toString()) : "");
            forearmInput.setText(!forearmInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(forearmInput.getText().toString()) : "");
            neckInput.setText(!neckInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(neckInput.getText().toString()) : "");
            shoulderInput.setText(!shoulderInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(shoulderInput.getText().toString()) : "");
            wristInput.setText(!wristInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(wristInput.getText().toString()) : "");
            upperAbdomenInput.setText(!upperAbdomenInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(upperAbdomenInput.getText().toString()) : "");
            lowerAbdomenInput.setText(!lowerAbdomenInput.getText().toString().equalsIgnoreCase("") ? inchesToCm(lowerAbdomenInput.getText().toString()) : "");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh ImageAdapter over imageList on each call, passing the screen width in pixels
     * and using a horizontal layout. A null or empty list hides the strip instead. Calls from
     * onActivityResult rely on this to show a replaced bitmap.
     */
    public final void refreshImageList() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            if (imageList != null && imageList.size() > 0) {
                CommonUtils.showViews(imageRecyclerView);
                ImageAdapter imageAdapter = new ImageAdapter(ClientAddMeasurementActivity.this, imageList, ClientAddMeasurementActivity.this, screenWidth);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClientAddMeasurementActivity.this, LinearLayoutManager.HORIZONTAL, false);
                imageRecyclerView.setLayoutManager(linearLayoutManager);
                imageRecyclerView.setNestedScrollingEnabled(false);
                imageRecyclerView.setHasFixedSize(true);
                imageRecyclerView.setAdapter(imageAdapter);
            } else {
                CommonUtils.hideViews(imageRecyclerView);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only applies fonts: light to the title, client name, submit and toggle text, and bold to the
     * two tool links and the unit hint.
     */
    public final void setupViewVisibility() {
        CommonUtils.applyFontLight(this, titleView, clientNameView, submitButton, toggleView);
        CommonUtils.applyFontBold(this, toolOneView, toolTwoView, unitHintView);
    }

    /**
     * Reads the "mode" extra and fills the form for it. A missing mode throws at the first
     * comparison and is logged, leaving the form and image strip empty, and any mode other than
     * the two handled here does the same. It runs from onCreate before the unit radio listener is
     * attached.
     */
    public final void populateFromIntent() {
        try {
            intent = getIntent();
            mode = intent.getStringExtra("mode");
            if (mode.equalsIgnoreCase("addMeasurement")) {
                titleView.setText(getResources().getString(R.string.add_measurement));
                submitButton.setText("Submit");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
                        Locale.getDefault());
                // Add mode starts with today's date in dd/MM/yyyy, the same pattern the date
                // picker and the edit path write.
                currentDate = dateFormat.format(new Date());
                dateView.setText(currentDate);
                clientIdView.setText(intent.getStringExtra("clientId"));
                clientNameView.setText(intent.getStringExtra("clientName"));
                // clientMeasurements is still null at this point; populateImages does not read it
                // in add mode.
                populateImages(clientMeasurements);
            } else {
                if (mode.equalsIgnoreCase("editMeasurement")) {
                    titleView.setText("Edit Measurement");
                    submitButton.setText("Submit");
                    // The record arrives as a Serializable extra. A missing extra leaves it null,
                    // so the next getter call throws and the outer catch stops the population.
                    clientMeasurements = (ClientsShowMeasurementDO.ClientMeasurements) intent.getSerializableExtra("measurementData");
                    clientIdView.setText(intent.getStringExtra("clientId"));
                    clientNameView.setText(intent.getStringExtra("clientName"));
                    measurementIdView.setText(clientMeasurements.getMeasurementId());
                    // The record date is reparsed and reformatted with the same pattern. A parse
                    // failure leaves recordDate null, and format then throws, which aborts the rest
                    // of the edit population through the outer catch.
                    SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
                    Date recordDate = null;
                    try {
                        recordDate = parser.parse(clientMeasurements.getRecordDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    String finalDateStr = formatter.format(recordDate);
                    dateView.setText(finalDateStr);
                    // Raw stored values, in which "--" marks an empty field. A null value would
                    // throw at the comparisons below.
                    weightKg = clientMeasurements.getWeightKG();
                    heightFeet = clientMeasurements.getHeightFeet();
                    heightInch = clientMeasurements.getHeightInch();
                    if (!heightFeet.equalsIgnoreCase("--")) {
                        heightInput.setText(heightFeet);
                    }
                    if (!heightInch.equalsIgnoreCase("--")) {
                        heightInchesInput.setText(heightInch);
                    }
                    // With the cm height preference, the stored feet and inches are joined as
                    // feet.inches text for CommonUtils.feetInchesToCm, so 5 and 7 become "5.7". A
                    // blank part becomes "0", so an empty height is still converted from "0.0" and
                    // fills heightInput.
                    if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                        if (!heightInput.getText().toString().equalsIgnoreCase("") && !heightInchesInput.getText().toString().equalsIgnoreCase("")) {
                            heightInput.setText(CommonUtils.feetInchesToCm(heightInput.getText().toString() + "." + heightInchesInput.getText().toString()));
                        } else {
                            if (!heightInput.getText().toString().equalsIgnoreCase("")) {
                                heightInput.setText(CommonUtils.feetInchesToCm(heightInput.getText().toString() + "." + "0"));
                            } else {
                                if (!heightInchesInput.getText().toString().equalsIgnoreCase("")) {
                                    heightInput.setText(CommonUtils.feetInchesToCm("0" + "." + heightInchesInput.getText().toString()));
                                } else {
                                    heightInput.setText(CommonUtils.feetInchesToCm("0" + "." + "0"));
                                }
                            }
                        }
                    }
                    // Stored weight is in kg. With the lbs preference it is shown converted
                    // through CommonUtils.kgToLbs, and submitForm converts it back.
                    if (!weightKg.equalsIgnoreCase("--")) {
                        if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                            weightInput.setText(CommonUtils.kgToLbs(weightKg.trim()));
                        } else {
                            weightInput.setText(weightKg.trim());
                        }
                    }
                    // From here on, each stored value is trimmed and shown unless it is "--".
                    // These getters must not return null, because trim would throw and stop the
                    // rest of the population, images and unit included.
                    if (!clientMeasurements.getHeartRate().trim().equalsIgnoreCase("--")) {
                        heartRateInput.setText(clientMeasurements.getHeartRate().trim());
                    }
                    if (!clientMeasurements.getWaist().trim().equalsIgnoreCase("--")) {
                        waistInput.setText(clientMeasurements.getWaist().trim());
                    }
                    if (!clientMeasurements.getForearm().trim().equalsIgnoreCase("--")) {
                        forearmInput.setText(clientMeasurements.getForearm().trim());
                    }
                    if (!clientMeasurements.getUpperArm().trim().equalsIgnoreCase("--")) {
                        upperArmInput.setText(clientMeasurements.getUpperArm().trim());
                    }
                    if (!clientMeasurements.getMidway().trim().equalsIgnoreCase("--")) {
                        midwayInput.setText(clientMeasurements.getMidway().trim());
                    }
                    if (!clientMeasurements.getBust().trim().equalsIgnoreCase("--")) {
                        bustInput.setText(clientMeasurements.getBust().trim());
                    }
                    if (!clientMeasurements.getBodyFat().trim().equalsIgnoreCase("--")) {
                        bodyFatInput.setText(clientMeasurements.getBodyFat().trim());
                    }
                    if (!clientMeasurements.getBloodPressure().trim().equalsIgnoreCase("--")) {
                        bloodPressureInput.setText(clientMeasurements.getBloodPressure().trim());
                    }
                    if (!clientMeasurements.getCalves().trim().equalsIgnoreCase("--")) {
                        calvesInput.setText(clientMeasurements.getCalves().trim());
                    }
                    if (!clientMeasurements.getChest().trim().equalsIgnoreCase("--")) {
                        chestInput.setText(clientMeasurements.getChest().trim());
                    }
                    if (!clientMeasurements.getThighs().trim().equalsIgnoreCase("--")) {
                        thighsInput.setText(clientMeasurements.getThighs().trim());
                    }
                    if (!clientMeasurements.getHips().trim().equalsIgnoreCase("--")) {
                        hipsInput.setText(clientMeasurements.getHips().trim());
                    }
                    if (!clientMeasurements.getNeck().trim().equalsIgnoreCase("--")) {
                        neckInput.setText(clientMeasurements.getNeck().trim());
                    }
                    if (!clientMeasurements.getShoulder().trim().equalsIgnoreCase("--")) {
                        shoulderInput.setText(clientMeasurements.getShoulder().trim());
                    }
                    if (!clientMeasurements.getWrist().trim().equalsIgnoreCase("--")) {
                        wristInput.setText(clientMeasurements.getWrist().trim());
                    }
                    if (!clientMeasurements.getUpperAbdomen().trim().equalsIgnoreCase("--")) {
                        upperAbdomenInput.setText(clientMeasurements.getUpperAbdomen().trim());
                    }
                    if (!clientMeasurements.getLowerAbdomen().trim().equalsIgnoreCase("--")) {
                        lowerAbdomenInput.setText(clientMeasurements.getLowerAbdomen().trim());
                    }
                    if (!clientMeasurements.getbMI().trim().equalsIgnoreCase("--")) {
                        bmiInput.setText(clientMeasurements.getbMI().trim());
                    }
                    if (!clientMeasurements.getbMR().trim().equalsIgnoreCase("--")) {
                        bmrInput.setText(clientMeasurements.getbMR().trim());
                    }
                    if (!clientMeasurements.getVisceralFat().trim().equalsIgnoreCase("--")) {
                        visceralFatInput.setText(clientMeasurements.getVisceralFat().trim());
                    }
                    if (!clientMeasurements.getSubCutaneousFat().trim().equalsIgnoreCase("--")) {
                        subCutaneousFatInput.setText(clientMeasurements.getSubCutaneousFat().trim());
                    }
                    if (!clientMeasurements.getBodyMetabolicAge().trim().equalsIgnoreCase("--")) {
                        bodyMetabolicAgeInput.setText(clientMeasurements.getBodyMetabolicAge().trim());
                    }
                    if (!clientMeasurements.getMuscleMass().trim().equalsIgnoreCase("--")) {
                        muscleMassInput.setText(clientMeasurements.getMuscleMass().trim());
                    }
                    if (!clientMeasurements.getKnees().trim().equalsIgnoreCase("--")) {
                        kneesInput.setText(clientMeasurements.getKnees().trim());
                    }
                    // Unlike the values above, these six may also be null or empty, and either
                    // case leaves their field blank.
                    if (clientMeasurements.getDeviationNote() != null && !clientMeasurements.getDeviationNote().equalsIgnoreCase("") && !clientMeasurements.getDeviationNote().equalsIgnoreCase("--")) {
                        deviationNoteInput.setText(clientMeasurements.getDeviationNote().trim());
                    }
                    if (clientMeasurements.getUpperMeasurement() != null && !clientMeasurements.getUpperMeasurement().equalsIgnoreCase("") && !clientMeasurements.getUpperMeasurement().equalsIgnoreCase("--")) {
                        upperMeasurementInput.setText(clientMeasurements.getUpperMeasurement().trim());
                    }
                    if (clientMeasurements.getMiddleMeasurement() != null && !clientMeasurements.getMiddleMeasurement().equalsIgnoreCase("") && !clientMeasurements.getMiddleMeasurement().equalsIgnoreCase("--")) {
                        middleMeasurementInput.setText(clientMeasurements.getMiddleMeasurement().trim());
                    }
                    if (clientMeasurements.getLowerMeasurement() != null && !clientMeasurements.getLowerMeasurement().equalsIgnoreCase("") && !clientMeasurements.getLowerMeasurement().equalsIgnoreCase("--")) {
                        lowerMeasurementInput.setText(clientMeasurements.getLowerMeasurement().trim());
                    }
                    if (clientMeasurements.getWeightLoss() != null && !clientMeasurements.getWeightLoss().equalsIgnoreCase("") && !clientMeasurements.getWeightLoss().equalsIgnoreCase("--")) {
                        weightLossInput.setText(clientMeasurements.getWeightLoss().trim());
                    }
                    if (clientMeasurements.getCmsLoss() != null && !clientMeasurements.getCmsLoss().equalsIgnoreCase("") && !clientMeasurements.getCmsLoss().equalsIgnoreCase("--")) {
                        cmsLossInput.setText(clientMeasurements.getCmsLoss().trim());
                    }
                    // The stored circumferences are already in the fields as cm at this point,
                    // which the inch branch below relies on when it converts them.
                    populateImages(clientMeasurements);
                    // A null or empty unit defaults to cm. Any value other than cm, in any letter
                    // case, is treated as inches, and the field is then normalised to "CM" or
                    // "IN".
                    if (clientMeasurements.getMeasureUnit() != null && !clientMeasurements.getMeasureUnit().equalsIgnoreCase("")) {
                        measureUnit = clientMeasurements.getMeasureUnit();
                    } else {
                        measureUnit = "cm";
                    }
                    if (measureUnit.equalsIgnoreCase("cm")) {
                        // No conversion listener is attached yet when this runs from onCreate, so
                        // setChecked only moves the radio. That is why the inch branch calls
                        // convertFieldsToInches itself.
                        cmRadio.setChecked(true);
                        setCmHints();
                        measureUnit = "CM";
                    } else {
                        inchRadio.setChecked(true);
                        setInchHints();
                        convertFieldsToInches();
                        measureUnit = "IN";
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the crop screen for the picked image with a free aspect ratio and without guidelines,
     * multi-touch or auto-zoom. Its result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
        cropBuilder.setCropMenuCropButtonTitle("Next");
        cropBuilder.setActivityTitle("Crop Image");
        cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.setFixAspectRatio(false);
        cropBuilder.setAutoZoomEnabled(false);
        startActivityForResult(cropBuilder.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Handles both steps of image input. A chooser result leads to startCrop, after a storage read
     * request if the library says the URI needs one. A crop result is encoded and stored in a
     * slot. Both request codes are checked on every result, and cancelled results pass silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 200: image picked, 203: image cropped
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // The URI is parked in pendingUri so onRequestPermissionsResult can resume the
                // crop. That handler does not check request code 0.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    pendingUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCrop(imageUri);
                }
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    Uri resultUri = result.getUri();
                    try {
                        // The cropped file is read back as a bitmap and encoded as JPEG at quality
                        // 100. A read failure is printed and leaves both the slot and the strip
                        // unchanged.
                        bitmap = MediaStore.Images.Media.getBitmap(ClientAddMeasurementActivity.this.getContentResolver(), resultUri);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // imageIndex picks the slot: 1 fills imageOne*, 2 fills imageTwo*, and any
                        // other index fills imageThree*. The list entry at that same position has
                        // its URL cleared and its bitmap replaced, and then the strip is rebuilt.
                        // An index past the end of the list throws after the Base64 is set, and
                        // the outer catch logs it.
                        if (imageIndex == 1) {
                            imageOneBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageOneExt = ".jpg";
                            imageList.get(imageIndex).setImageUrl("");
                            imageList.get(imageIndex).setBitmap(bitmap);
                        } else if (imageIndex == 2) {
                            imageTwoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageTwoExt = ".jpg";
                            imageList.get(imageIndex).setImageUrl("");
                            imageList.get(imageIndex).setBitmap(bitmap);
                        } else {
                            imageThreeBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageThreeExt = ".jpg";
                            imageList.get(imageIndex).setImageUrl("");
                            imageList.get(imageIndex).setBitmap(bitmap);
                        }
                        refreshImageList();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other non-OK results, such as a cancelled crop, pass without a message.
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.toggleArrow:
            case R.id.toggleLayout:
            case R.id.toggleView:
                // The arrow, the layout and the label all flip detailsLayout, and the arrow points
                // up while the details are shown.
                if (detailsLayout.getVisibility() != View.VISIBLE) {
                    toggleArrow.setImageResource(R.drawable.arrow_gray_up);
                    CommonUtils.showViews(detailsLayout);
                } else {
                    toggleArrow.setImageResource(R.drawable.arrow_gray_down);
                    CommonUtils.hideViews(detailsLayout);
                }
                break;
            case R.id.dateView:
                // The picker opens on the current date, not on the date in dateView, and its
                // callback writes the chosen date back in dd/MM/yyyy.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, monthOfYear, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    dateView.setText(sdf.format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The maximum date is now plus 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, so
                // dates up to tomorrow can be picked; the product fits in an int.
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + (1000 * 60 * 60 * 24));
                dialog.show();
                break;
            case R.id.submitButton:
                submitForm();
                break;
            case R.id.toolOneView:
                // Both tool links reuse the intent field to start ToolActivity and are told apart
                // only by the TOOL_TYPE extra, 1 or 2.
                intent = new Intent(ClientAddMeasurementActivity.this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.toolTwoView:
                intent = new Intent(ClientAddMeasurementActivity.this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 2);
                startActivity(intent);
                break;
            case R.id.cropImageButtonView:
                // After one grant the chooser opens directly. Until then each tap goes through
                // requestImagePermission, which opens the chooser itself once access is granted.
                if (hasPermission) {
                    onSelectImageClick(view);
                } else {
                    this.requestImagePermission(view);
                }
                break;
        }
    }

    /**
     * Sets up the screen in a fixed order: secure flag, layout, thread policy, view binding, unit
     * preferences, intent population, click wiring and then the radio listener. This order keeps
     * the setChecked calls made during setup from running a conversion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE, set only in live builds, keeps this screen out of screenshots and off
        // non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_add_measurement);
        // Allows all operations on the main thread, such as loadRemoteImage's MediaStore write and
        // file read.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            bindViews();
            // The SELECTED_OTHER_UNIT preference sets the starting unit radio; in edit mode
            // populateFromIntent overrides it with the record's own unit.
            if (AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "").equalsIgnoreCase("inches")) {
                inchRadio.setChecked(true);
                setInchHints();
            } else {
                cmRadio.setChecked(true);
                setCmHints();
            }

            if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                weightLayout.setHint("Weight in lbs");
            } else {
                weightLayout.setHint("Weight in kg");
            }
            // With the cm height preference, heightInput alone takes a decimal value of up to six
            // characters and the inches field is hidden. Otherwise heightInput takes whole feet of
            // up to three digits, with the inches field shown next to it.
            if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                heightLayout.setHint("Height in cm");
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                heightLayout.setLayoutParams(textViewLayoutParams);
                heightInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                CommonUtils.hideViews(heightInchesInput);
            } else {
                heightLayout.setHint("Height in Feet");
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                heightInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                CommonUtils.showViews(heightInchesInput);
            }
            populateFromIntent();
            backButton.setOnClickListener(this);
            dateView.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            toolOneView.setOnClickListener(this);
            toolTwoView.setOnClickListener(this);
            toggleView.setOnClickListener(this);
            toggleLayout.setOnClickListener(this);
            toggleArrow.setOnClickListener(this);
            cropImageButtonView.setOnClickListener(this);
            // Attached after populateFromIntent, so the radio checks made during setup convert
            // nothing. From here on, every switch the user makes relabels the fifteen
            // circumference fields and converts their values in place.
            unitRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.cmRadio:
                        setCmHints();
                        convertFieldsToBackCm();
                        break;
                    case R.id.inchRadio:
                        setInchHints();
                        convertFieldsToInches();
                        break;
                }
            });
            setupViewVisibility();
            // runningEnabled hides the second details block and its toggle and shows
            // extraDetailsLayout; without it extraDetailsLayout stays hidden.
            if (AppApplication.runningEnabled) {
                CommonUtils.hideViews(detailsLayoutTwo, toggleLayout);
                CommonUtils.showViews(extraDetailsLayout);
            } else {
                CommonUtils.hideViews(extraDetailsLayout);
            }

            // One specific package name hides the body fat and cms layouts. Every other package
            // hides the five upper, middle, lower, weight-loss and cms-loss layouts instead.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.myzestcoach")) {
                CommonUtils.hideViews(bodyFatLayout, cmsLayout);
            } else {
                CommonUtils.hideViews(upperMeasurementLayout, middleMeasurementLayout, lowerMeasurementLayout, weightLossLayout, cmsLossLayout);
            }
            CommonUtils.hideViews(cropImageButtonView);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress left over from uploadMeasurement so it does not outlive the
        // activity.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors whose class name equals this activity's name are handled, so errors posted
        // for other screens are ignored. The snackbar's RETRY reruns submitForm with whatever the
        // fields hold at that moment.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> submitForm());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is handled here. The crop resumes only when a URI is pending and the
        // first result is a grant; otherwise a cancel toast is shown. pendingUri is not cleared
        // afterwards.
        if (pendingUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(pendingUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSelectImageClick(View view) {
        // Opens the library's chooser for picking an image; the result arrives in onActivityResult
        // under PICK_IMAGE_CHOOSER_REQUEST_CODE.
        startActivityForResult(CropImage.getPickImageChooserIntent(ClientAddMeasurementActivity.this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The two @Subscribe handlers are registered from onStart to onStop, so results posted
        // while the activity is stopped are not delivered to them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO responseDO) {
        CommonUtils.dismissProgress(this);
        try {
            String message = mode.equalsIgnoreCase("addMeasurement") ? "Record added successfully" : "Record updated successfully";
            CommonUtils.showConfirmDialog(this, message, "Success", "Ok", "", (dialog, which) -> finish());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
