/*
 * Shows one client's profile to a trainer and lets the trainer act on it. onResume asks
 * ClientRepository for the profile, and the result comes back through the EventBus subscribers,
 * which are registered between onStart and onStop. populateProfile then fills, hides and centers
 * the views using the ClientsProfileDO, the static AppApplication flags, the "1"/"0"
 * string-resource switches and the client type. onClick sends each tapped view to another screen,
 * a dialog or a bottom sheet, and the callbacks from those send updates and reload the profile. A
 * photo change runs permission, picker, cropper and then processSelectedImage. Check-in state is
 * shared with other screens through static AppApplication fields.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.elsaro.trainerapp.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.clients.ClientsProfileDO;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.model.clients.waterIntake.WaterIntakeTrackerDO;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.ExerciseMenuAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.GenderBottomSheet;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.sleepTracker.SleepTrackerActivity;
import com.elsaro.trainerapp.view.dashboard.clients.steps.StepsCountActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.waterIntake.WaterIntakeActivity;
import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.FitnessToolsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.elsaro.trainerapp.view.dashboard.ydlforms.ViewClientCustomFormHistory;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo.SetWaterTargetCallback;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo.WaterIntakeManager;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the click listener and the callback interfaces of ClientRepository, InputBottomSheet,
 * VideoQualityBottomSheet, WaterIntakeManager and GenderBottomSheet, so each of those objects
 * reports back to this one instance; several of the callback methods at the end of the class have
 * empty bodies, and their events are ignored here.
 */
public class NewClientProfileActivity extends AppCompatActivity implements View.OnClickListener,
        ClientRepository.ClientCallback, InputBottomSheet.InputCallback,
        VideoQualityBottomSheet.QualityListener, WaterIntakeManager.WaterIntakeListener,
        GenderBottomSheet.GenderSelectionListener {

    public static final int defaultIndex = 0;

    /**
     * Last profile delivered by onSuccessEvent(ClientsProfileDO). It is null until the first load
     * succeeds. populateProfile, most onClick branches and the editClientProfile action read it
     * without a null check, so they depend on that load having completed.
     */
    public ClientsProfileDO clientProfile;
    /**
     * Written only by isWithinUploadLimit: the byte count divided into the chosen unit and rounded
     * to two decimals, e.g. 2,097,152 bytes gives 2.0 with unit "mb".
     */
    public float fileSizeValue;
    /**
     * Set by isWithinUploadLimit to "kb", "mb" or "gb"; the constructor leaves it null, so it
     * holds a value only after the first size check.
     */
    public String fileSizeUnit;
    /**
     * Holds a picked image URI while the read-storage permission request is running, so
     * onRequestPermissionsResult can pass the same URI to startImageCrop once the user answers.
     */
    public Uri pendingImageUri;
    /**
     * Reused for the diet, workout, personal-training and live-video intents. Each use builds a
     * new Intent before startActivity, so no extras carry over from one click to the next.
     */
    public Intent pendingIntent;

    /**
     * All view fields below are filled by findViewById in onCreate after setContentView; methods
     * that touch them assume onCreate has already run.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public RelativeLayout profileHeaderLayout;
    public ImageView profileImage;
    public ImageView editProfilePicIcon;
    public TextView clientNameText;
    public TextView ageGenderText;
    public TextView levelGoalText;
    public TextView weightBmiText;
    public TextView memberIdText;
    public TextView clientTypeText;
    public TextView ptFreeTrialText;
    public TextView gymFreeTrialText;
    public TextView weightDeviationText;
    public TextView appInstallStatusText;
    public TextView assignSubscriptionText;
    public Toolbar toolbar;
    public ImageView backIcon;
    public ImageView menuIcon;
    public ImageView contactIcon;
    public LinearLayout toolbarTitleLayout;
    public ImageView toolbarProfileImage;
    public TextView toolbarNameText;
    public LinearLayout profileDetailsLayout;
    public RelativeLayout startLiveLayout;
    public TextView optClientText;
    public CardView workoutCard;
    public ImageView workoutIcon;
    public TextView workoutTitleText;
    public TextView workoutSubtitleText;
    public CardView dietCard;
    public ImageView dietIcon;
    public TextView dietTitleText;
    public TextView dietSubtitleText;
    public CardView checkInCard;
    public ImageView checkInIcon;
    public TextView checkInTitleText;
    public TextView checkInSubtitleText;
    public CardView personalTrainingCard;
    public ImageView personalTrainingIcon;
    public TextView personalTrainingTitleText;
    public TextView personalTrainingSubtitleText;
    public CardView stepsCard;
    public TextView stepsTitleText;
    public ImageView stepsTargetEditIcon;
    public ProgressBar stepsProgressBar;
    public TextView todayStepsText;
    public TextView stepsTargetStatusText;
    public TextView yesterdayStepsText;
    public ImageView stepsIcon;
    public CardView waterIntakeCard;
    public TextView todayWaterIntakeText;
    public TextView waterIntakeTitleText;
    public TextView waterTargetText;
    public ImageView waterIntakeIcon;
    public ImageView waterTargetEditIcon;
    public CardView sleepTrackerCard;
    public TextView sleepDurationText;
    public TextView sleepTrackerTitleText;
    public CardView performTaskCard;
    public TextView performTaskTitleText;
    public CardView additionalCard;
    public TextView rewardPointsText;
    public ImageView rewardPointsEditIcon;
    public CardView checkInStatsCard;
    public TextView checkInStatsTitleText;
    public TextView totalCheckInsText;
    public TextView totalCheckInsLabel;
    public TextView weightValueText;
    public TextView weightLabelText;
    public TextView heightValueText;
    public TextView heightLabelText;
    public LinearLayout bmiLayout;
    public TextView bmiValueText;
    public TextView bmiLabelText;
    public LinearLayout bodyFatLayout;
    public TextView bodyFatValueText;
    public TextView bodyFatLabelText;
    public TextView levelValueText;
    public TextView levelLabelText;
    public TextView goalValueText;
    public TextView goalLabelText;
    public TextView activityLevelValueText;
    public TextView activityLevelLabelText;
    public TextView excessWeightValueText;
    public TextView excessWeightLabelText;
    public LinearLayout analysisLayout;
    public TextView analysisTitleText;
    public RecyclerView analysisRecyclerView;
    public LinearLayout customFormLayout;
    public TextView customFormText;
    public LinearLayout customFormHistoryLayout;
    public TextView customFormHistoryText;
    public LinearLayout physiotherapyLayout;
    public TextView physiotherapyText;
    public LinearLayout performTaskLayout;
    public TextView performTaskText;
    public LinearLayout performanceLayout;
    public TextView performanceText;
    public LinearLayout fitnessToolsLayout;
    public TextView fitnessToolsText;
    public LinearLayout measurementsLayout;
    public TextView measurementsText;
    public LinearLayout testimonialsLayout;
    public TextView testimonialsText;
    public LinearLayout medicalHistoryLayout;
    public TextView medicalHistoryText;
    public LinearLayout subscriptionsLayout;
    public TextView subscriptionsText;
    public LinearLayout appointmentsLayout;
    public TextView appointmentsText;
    public LinearLayout workoutDiaryLayout;
    public TextView workoutDiaryText;
    public LinearLayout assessmentLayout;
    public TextView assessmentText;
    public LinearLayout workoutHistoryLayout;
    public TextView workoutHistoryText;
    public LinearLayout consultationNotesLayout;
    public TextView consultationNotesText;
    public LinearLayout statsExtraLayout;
    public LinearLayout statsExtraIconLayout;
    public LinearLayout statsRowLayout;
    public LinearLayout bodyStatsExtraLayout;
    public LinearLayout bodyStatsRowLayout;
    public View statsExtraDivider;
    public View bodyStatsExtraDivider;
    public ImageView statsExtraIcon;
    public LinearLayout followUpsLayout;
    public LinearLayout psychologyLayout;
    public LinearLayout physiotherapyDiaryLayout;
    public FloatingActionButton chatButton;
    public RelativeLayout chatButtonLayout;
    public TextView chatCountText;

    /**
     * Action passed to fetchClientData by onResume, by the BaseResponseDO subscriber and by the
     * error-event retry. It starts empty, and an empty action selects the plain profile load.
     */
    public String pendingAction;
    /**
     * Client user id taken from the clientUserId intent extra in onCreate. It stays empty when the
     * extra is missing, and every load, update, upload and navigation extra in this class uses it.
     */
    public String clientId;
    /**
     * Copied from the profile by populateProfile, with null mapped to empty, and forwarded to both
     * diet screens as recommendedCal.
     */
    public String recommendedCal;
    /**
     * Overwritten by populateProfile only when the new profile has a non-empty plan type, so an
     * earlier value survives a reload that returns none; sent to the diet screens.
     */
    public String dietPlanType;
    /**
     * Set by onWaterTargetSubmitted and sent by updateWaterIntakeTarget. A retry from onError
     * sends the same stored value again.
     */
    public String waterTarget;
    /**
     * Sent as the trainer id argument of startLiveSession in onQualitySelected.
     */
    public String trainerUserId;
    /**
     * Weight in kg with the "kg" suffix removed, saved by populateProfile even when the screen
     * shows pounds, so editClientProfile always sends kilograms back.
     */
    public String weightValue;
    /**
     * Height with the "ft" suffix removed, saved by populateProfile and sent back unchanged by the
     * editClientProfile action.
     */
    public String heightValue;
    /**
     * Two- or three-letter code that populateProfile derives from the employment status text; the
     * editClientProfile action sends it in place of the raw status.
     */
    public String employmentCode;
    /**
     * Read from the showSendAppLink extra. populateProfile shows the share-link prompt when it is
     * true and clears it at once, so later reloads in onResume do not show the prompt again.
     */
    public boolean showAppLinkDialog;
    /**
     * Local copy of the check-in state. It is set together with the static AppApplication flags
     * and sent as makeSilentCall to the performance and perform-task screens.
     */
    public boolean isCheckedIn;
    /**
     * Parsed from the profile's total check-ins and raised by one on each successful check-in, so
     * the counter updates without a reload.
     */
    public int checkInCount;
    /**
     * Chosen in onQualitySelected ("480" when the sheet returns nothing) and forwarded to the
     * video-call screen by startLiveResponse.
     */
    public String videoQuality;
    /**
     * Together with lastName and gender, sent by the editClientProfile action in place of the
     * profile's own name and gender values.
     */
    public String firstName;
    public String lastName;
    public String gender;
    /**
     * Set to the submitted reward points by onPointsSubmitted and sent as the last argument of the
     * editClientProfile call.
     */
    public String referralSource;
    /**
     * When true, tapping the edit-photo icon skips the permission check and opens the image picker
     * directly.
     */
    public boolean canSelectImage;
    /**
     * Base64 text of the JPEG made from the cropped image; processSelectedImage fills it and sends
     * it to uploadClientPic.
     */
    public String encodedImage;

    /**
     * Starts the string state fields as empty strings, not null, so equalsIgnoreCase calls on
     * them, such as the action check in fetchClientData, do not throw before any data has arrived.
     */
    public NewClientProfileActivity() {
        pendingAction = "";
        clientId = "";
        recommendedCal = "";
        dietPlanType = "";
        waterTarget = "";
        trainerUserId = "";
        weightValue = "";
        heightValue = "";
        employmentCode = "";
        showAppLinkDialog = false;
        isCheckedIn = false;
        checkInCount = 0;
        videoQuality = "";
        firstName = "";
        lastName = "";
        gender = "";
        referralSource = "";
        canSelectImage = false;
        encodedImage = "";
    }

    // Picked images up to 5 MB may be uploaded
    public static boolean isWithinUploadLimit(NewClientProfileActivity activity, byte[] byteArray) {
        // Chooses the unit by comparing the byte count with 1024×1024 and 1024³, divides into that
        // unit and rounds to two decimals. The DecimalFormat is fixed to Locale.US, so the result
        // always uses a dot, which Float.parseFloat can read back on a device whose locale uses a
        // comma.
        long originalSize = byteArray.length;
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float size = originalSize;
        // Below 1,048,576 bytes the size is kept in kb, e.g. 512,000 bytes gives 500.0 kb; any kb
        // size passes the check below regardless of its value.
        if (size < 1.048576E06F) {
            activity.fileSizeValue = Float.parseFloat(format.format(size / 1024.0F));
            activity.fileSizeUnit = "kb";
        } else if (size < 1.0737418E09F) {
            // From one MiB up to one GiB the size is in mb, e.g. 5,505,024 bytes / 1,048,576 =
            // 5.25, which fails; 5,242,880 bytes gives exactly 5.0 and passes the <= test.
            activity.fileSizeValue = Float.parseFloat(format.format(size / 1.048576E06F));
            activity.fileSizeUnit = "mb";
        } else if (size < 1.0995116E12F) {
            activity.fileSizeValue = Float.parseFloat(format.format(size / 1.0737418E09F));
            activity.fileSizeUnit = "gb";
        }
        // gb always fails, kb always passes, and mb passes only up to 5.0. The method also leaves
        // the size and unit in the activity's fields as a side effect.
        return !activity.fileSizeUnit.equalsIgnoreCase("gb")
                && (activity.fileSizeUnit.equalsIgnoreCase("kb")
                || activity.fileSizeUnit.contains("mb") && activity.fileSizeValue <= 5.0);
    }

    /**
     * Water-intake manager callback after the target is saved. It closes the progress shown by
     * updateWaterIntakeTarget and reloads with pendingAction, so the card shows the new target.
     */
    @Override
    public void onWaterTargetSet(BaseResponseDO base) {
        CommonUtils.dismissProgress(this);
        fetchClientData(clientId, pendingAction);
    }

    /**
     * Called after a successful delete. It closes the progress shown before deleteClient, then
     * shows a dialog whose Ok button finishes the activity, because the deleted client can no
     * longer be shown.
     */
    @Override
    public void onClientDeleted(BaseResponseDO base) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showConfirmDialogWithOptions(this, "Customer Deleted successfully.", "Successful", "Ok", "",
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    NewClientProfileActivity.this.finish();
                }
            }, false, false);
        } catch (Exception e) {
            // A failure while building the dialog is only logged, and the activity stays open.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Loads the profile or runs the given client action
    public final void fetchClientData(String customerUserId, String action) {
        // Shows a progress dialog before sending any request. The matching dismiss happens in
        // whichever EventBus subscriber or callback receives the result, so each branch here must
        // lead to one of them.
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
            // A new repository is built per call with this activity, which implements
            // ClientRepository.ClientCallback. Results come back through that callback or the bus,
            // not as return values.
            ClientRepository clientBO = new ClientRepository(this);
            // Matching ignores case, and an empty action means the plain profile load that
            // onResume normally asks for.
            if (action.equalsIgnoreCase("")) {
                clientBO.loadProfile(customerUserId);
            } else if (action.equalsIgnoreCase("checkIn")) {
                clientBO.checkIn(customerUserId);
            } else if (action.equalsIgnoreCase("checkOut")) {
                clientBO.checkOut(customerUserId);
            } else if (action.equalsIgnoreCase("editClientProfile")) {
                clientBO.editClientProfile(customerUserId, firstName, lastName,
                        clientProfile.getCustomerEmail() != null ? clientProfile.getCustomerEmail() : "",
                        clientProfile.getCustomerMobile() != null ? clientProfile.getCustomerMobile() : "", gender,
                        clientProfile.getCustomerDOB() != null ? clientProfile.getCustomerDOB() : "",
                        CommonUtils.currentTimestampString(),
                        clientProfile.getCustomerStreetAddr1() != null ? clientProfile.getCustomerStreetAddr1() : "",
                        clientProfile.getCustomerStreetAddr2() != null ? clientProfile.getCustomerStreetAddr2() : "",
                        clientProfile.getCustomerLandmark() != null ? clientProfile.getCustomerLandmark() : "",
                        clientProfile.getCustomerCity() != null ? clientProfile.getCustomerCity() : "",
                        clientProfile.getCustomerState() != null ? clientProfile.getCustomerState() : "",
                        clientProfile.getCustomerPincode() != null ? clientProfile.getCustomerPincode() : "",
                        clientProfile.getCustomerCountry() != null ? clientProfile.getCustomerCountry() : "",
                        clientProfile.getCustomerEmergencyFirstName() != null ? clientProfile.getCustomerEmergencyFirstName() : "",
                        clientProfile.getCustomerEmergencyLastName() != null ? clientProfile.getCustomerEmergencyLastName() : "",
                        clientProfile.getCustomerEmergencyPhoneNo() != null ? clientProfile.getCustomerEmergencyPhoneNo() : "",
                        clientProfile.getCustomerEmergencyEmail() != null ? clientProfile.getCustomerEmergencyEmail() : "",
                        clientProfile.getCustomerEmergencyRelation() != null ? clientProfile.getCustomerEmergencyRelation() : "",
                        clientProfile.getCustomerSourceOfPromo() != null ? clientProfile.getCustomerSourceOfPromo() : "",
                        employmentCode,
                        clientProfile.getCustomerOrganizationName() != null ? clientProfile.getCustomerOrganizationName() : "",
                        clientProfile.getMotivationStatus() != null ? clientProfile.getMotivationStatus() : "",
                        clientProfile.getCustomerLevel() != null ? clientProfile.getCustomerLevel().toLowerCase() : "",
                        heightValue, weightValue, "", referralSource);
            }
        } catch (Exception exception) {
            // Any exception, including a NullPointerException when clientProfile is still null, is
            // only logged here; no request is sent.
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Reads the signed-in Firebase user's document from the users collection. requireNonNull
     * throws when no user is signed in, so this must run only after sign-in; the chat branch of
     * onClick calls it directly or after SignInCompleteListener.
     */
    public void loadTrainerDocument() {
        CollectionReference users = FirebaseFirestore.getInstance().collection("users");
        String uid = FirebaseAuth.getInstance().getUid();
        Objects.requireNonNull(uid);
        Task<DocumentSnapshot> task = users.document(uid).get();
        // The listener is built with this activity, so the task's result is handled against this
        // screen once the read completes.
        task.addOnCompleteListener(new ClientProfileSaveListener(this));
    }

    /**
     * Makes a 500×500 copy of the cropped image for upload, and separately loads the image through
     * Glide for display. The size check and the upload start only inside Glide's onResourceReady,
     * so nothing is sent until the preview is ready.
     */
    public final void processSelectedImage(Uri imageUri) {
        try {
            AppLog.logError("Process Image " + imageUri);
            try {
                // getBitmap reads the whole image through the content resolver and can throw
                // IOException, which the catch below only prints. Both sides are forced to 500, so
                // the aspect ratio is not kept; true turns on filtering while scaling.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), 500, 500, true);
                // Glide decodes the same URI a second time for the on-screen preview; the
                // anonymous target captures the 500×500 copy so it can compress it once the
                // preview is ready.
                Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(new BitmapImageViewTarget(profileImage) {
                            @Override
                            public void onResourceReady(Bitmap resourceBitmap, Transition<? super Bitmap> transition) {
                                // The super call puts the plain bitmap into the view first; the
                                // circular drawable set a few steps later replaces it.
                                super.onResourceReady(resourceBitmap, transition);
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // JPEG at quality 100 of the 500×500 copy. Its byte length is
                                    // what the 5 MB check measures, not the size of the picked
                                    // file.
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] byteArray = baos.toByteArray();
                                    // Base64.DEFAULT wraps the output with line breaks, and the
                                    // encoded string is stored and uploaded exactly as produced.
                                    NewClientProfileActivity.this.encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    Resources res = NewClientProfileActivity.this.getResources();
                                    // The circular preview is built from the bitmap Glide decoded,
                                    // not from the 500×500 copy, so the preview and the upload can
                                    // differ in resolution.
                                    RoundedBitmapDrawable rbmd = RoundedBitmapDrawableFactory.create(res, resourceBitmap);
                                    rbmd.setCircular(true);
                                    NewClientProfileActivity.this.profileImage.setImageDrawable(rbmd);
                                    // Within the limit: show progress and upload the encoded text
                                    // with a ".jpg" extension for clientId, through a
                                    // ProfileRepository created with the "UPLOAD_PIC" tag.
                                    if (NewClientProfileActivity.isWithinUploadLimit(NewClientProfileActivity.this, byteArray)) {
                                        CommonUtils.showProgress(NewClientProfileActivity.this);
                                        ProfileRepository profileRepository = new ProfileRepository(
                                                NewClientProfileActivity.this, "UPLOAD_PIC");
                                        NewClientProfileActivity activity = NewClientProfileActivity.this;
                                        profileRepository.uploadClientPic(activity.encodedImage, ".jpg", activity.clientId);
                                    } else {
                                        // Over the limit: the preview already shows the new image,
                                        // so the previous photo is restored in both the header and
                                        // the toolbar before the alert appears.
                                        NewClientProfileActivity activity = NewClientProfileActivity.this;
                                        // A stored URL that is blank or equal to the fixed static
                                        // base path counts as no photo, and both image views get
                                        // the placeholder; a null URL throws and is caught below.
                                        if (!activity.clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("")
                                                && !activity.clientProfile.getCustomerProfilePic().trim()
                                                .equalsIgnoreCase("https://www.profiles.example/static/")) {
                                            CommonUtils.loadCircleImage(activity, activity.toolbarProfileImage,
                                                    activity.clientProfile.getCustomerProfilePic());
                                            CommonUtils.loadCircleImage(activity, activity.profileImage,
                                                    activity.clientProfile.getCustomerProfilePic());
                                        } else {
                                            CommonUtils.loadImageResource(activity, activity.toolbarProfileImage, R.drawable.trainer_profile_placeholder);
                                            CommonUtils.loadImageResource(activity, activity.profileImage, R.drawable.trainer_profile_placeholder);
                                        }
                                        // The alert's Ok is handled by FinishActivityClickListener
                                        // built with this activity.
                                        CommonUtils.showConfirmDialogWithOptions(activity,
                                                "Image size should not exceed more than 5 MB.", "Alert", "Ok", "",
                                                new FinishActivityClickListener(activity), false, false);
                                    }
                                } catch (Exception exception) {
                                    AppLog.logError(exception.getLocalizedMessage());
                                }
                            }
                        });
            } catch (IOException e) {
                // A failed read of the picked image stops the whole method, so no preview and no
                // upload happen.
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the light, regular and bold fonts to fixed groups of labels. onCreate calls it after
     * the views are looked up, and it runs only once, because populateProfile changes text but not
     * fonts.
     */
    public final void bindLabels() {
        CommonUtils.applyFontLight(this, clientNameText, toolbarNameText, stepsTitleText, performTaskTitleText,
                checkInStatsTitleText, totalCheckInsText, weightValueText, heightValueText, bmiValueText,
                bodyFatValueText, analysisTitleText, todayStepsText, excessWeightValueText);
        CommonUtils.applyFontRegular(this, ageGenderText, memberIdText, totalCheckInsLabel, weightLabelText,
                heightLabelText, bmiLabelText, bodyFatLabelText, levelLabelText, goalLabelText, activityLevelLabelText,
                stepsTargetStatusText, excessWeightLabelText);
        CommonUtils.applyFontBold(this, checkInTitleText, personalTrainingTitleText, customFormText,
                customFormHistoryText, physiotherapyText, performTaskText, performanceText, fitnessToolsText,
                measurementsText, testimonialsText, medicalHistoryText, subscriptionsText, levelValueText,
                goalValueText, activityLevelValueText, yesterdayStepsText, appointmentsText, workoutDiaryText,
                assessmentText, workoutHistoryText, waterTargetText);
    }

    /**
     * Turns clientProfile into the screen. Visibility is set in stages, and later stages override
     * earlier ones: per-feature toggles, then per-client-type blocks, then global overrides. Only
     * after that does the card-centering step read the final visibility. Any exception ends the
     * method early and is logged, leaving the remaining views as they were.
     */
    public final void populateProfile() {
        try {
            // The header and details were hidden in onCreate and appear only now that a profile
            // exists.
            CommonUtils.showViews(profileHeaderLayout, profileDetailsLayout);
            recommendedCal = clientProfile.getRecommendedCal() == null ? "" : clientProfile.getRecommendedCal();

            if (AppApplication.showFollowUps) {
                CommonUtils.showViews(followUpsLayout);
            } else {
                CommonUtils.hideViews(followUpsLayout);
            }

            if (AppApplication.isCanCalculateFitnessProfile) {
                CommonUtils.showViews(fitnessToolsLayout);
            } else {
                CommonUtils.hideViews(fitnessToolsLayout);
            }

            if (AppApplication.showSleepTracker) {
                CommonUtils.showViews(sleepTrackerCard);
            } else {
                CommonUtils.hideViews(sleepTrackerCard);
            }

            // The overflow icon shows when at least one of its delete or send-link entries will be
            // visible; both flags use "1" for yes, and null counts as no.
            if (clientProfile.getCanDelete() != null && clientProfile.getCanDelete().equalsIgnoreCase("1")
                    || clientProfile.getCanSendLink() != null && clientProfile.getCanSendLink().equalsIgnoreCase("1")) {
                CommonUtils.showViews(menuIcon);
            } else {
                CommonUtils.hideViews(menuIcon);
            }

            // Client-type label: shown for any non-empty type and styled in code, with the fill
            // color chosen per type.
            if (clientProfile.getClientType() != null && !clientProfile.getClientType().equalsIgnoreCase("")) {
                CommonUtils.showViews(clientTypeText);
                // The layout must give this view a GradientDrawable background, or the cast throws
                // and the rest of populateProfile is skipped.
                GradientDrawable gdDefault = (GradientDrawable) clientTypeText.getBackground();
                gdDefault.setShape(GradientDrawable.RECTANGLE);
                gdDefault.setCornerRadius(11f);
                clientTypeText.setPadding(20, 10, 20, 10);
                // Only an exact, case-sensitive "GT" gives the red GT label; any other non-empty
                // type, including OPT and MPT, is labelled as a PT client.
                if (clientProfile.getClientType().equals("GT")) {
                    gdDefault.setColor(Color.parseColor("#EF2F47"));
                    clientTypeText.setText("GT Client");
                } else {
                    gdDefault.setColor(Color.parseColor("#0091FF"));
                    clientTypeText.setText("PT Client");
                }
            } else {
                CommonUtils.hideViews(clientTypeText);
            }

            if (clientProfile.getIsGymFreeTrial() != null && clientProfile.getIsGymFreeTrial().equalsIgnoreCase("1")) {
                CommonUtils.showViews(gymFreeTrialText);
            } else {
                CommonUtils.hideViews(gymFreeTrialText);
            }

            // The install-status text is shown as the server sends it; the icon switches to the
            // installed variant only for an exact "App Installed", ignoring case.
            if (clientProfile.getAppInstallStatus() != null && !clientProfile.getAppInstallStatus().equalsIgnoreCase("")) {
                CommonUtils.showViews(appInstallStatusText);
                appInstallStatusText.setText(clientProfile.getAppInstallStatus());
                if (clientProfile.getAppInstallStatus().equalsIgnoreCase("App Installed")) {
                    appInstallStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_installed, 0, 0, 0);
                } else {
                    appInstallStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_not_installed, 0, 0, 0);
                }
            } else {
                CommonUtils.hideViews(appInstallStatusText);
            }

            if (clientProfile.getIsPTFreeTrial() != null && clientProfile.getIsPTFreeTrial().equalsIgnoreCase("1")) {
                CommonUtils.showViews(ptFreeTrialText);
            } else {
                CommonUtils.hideViews(ptFreeTrialText);
            }

            // The name getters are used without null checks. If both are empty the texts are
            // blanked; otherwise they are joined with a space, so a single missing name leaves a
            // stray leading or trailing space.
            if (clientProfile.getCustomerFirstName().equalsIgnoreCase("") && clientProfile.getCustomerLastName().equalsIgnoreCase("")) {
                toolbarNameText.setText("");
                clientNameText.setText("");
            } else {
                toolbarNameText.setText(clientProfile.getCustomerFirstName() + " " + clientProfile.getCustomerLastName());
                clientNameText.setText(clientProfile.getCustomerFirstName() + " " + clientProfile.getCustomerLastName());
            }

            // Set the clientProfile details
            ageGenderText.setText("");
            // Age and gender share one text: age 28 and gender "male" give "Age: 28 | Gender:
            // Male"; with no age it is just "Gender: Male". An empty gender hides the view even
            // when an age was written.
            if (!clientProfile.getCustomerAge().equalsIgnoreCase("")) {
                CommonUtils.showViews(ageGenderText);
                ageGenderText.append("Age: " + clientProfile.getCustomerAge() + " ");
            } else {
                CommonUtils.hideViews(ageGenderText);
            }
            if (!clientProfile.getCustomerGender().equalsIgnoreCase("")) {
                CommonUtils.showViews(ageGenderText);
                if (ageGenderText.getText().toString().equalsIgnoreCase("")) {
                    // substring(0, 1) needs at least one character, which the empty check above
                    // guarantees; only the first letter is upper-cased.
                    ageGenderText.append("Gender: " + clientProfile.getCustomerGender().substring(0, 1).toUpperCase()
                            + clientProfile.getCustomerGender().substring(1));
                } else {
                    ageGenderText.append("| Gender: " + clientProfile.getCustomerGender().substring(0, 1).toUpperCase()
                            + clientProfile.getCustomerGender().substring(1));
                }
            } else {
                CommonUtils.hideViews(ageGenderText);
            }

            // Feature switches in this method come from string resources, and only the text "1"
            // turns them on.
            if (getResources().getString(R.string.SHOW_LEVEL_GOAL_TOP_CLIENT_PROFILE).equalsIgnoreCase("1")) {
                // Level and goal are joined: "Beginner" and "Fat loss" give "Level: Beginner |
                // Goal: Fat loss". A goal without a level is shown alone, with no prefix and
                // without trimming.
                StringBuilder levelGoal = new StringBuilder();
                if (!clientProfile.getCustomerLevel().equalsIgnoreCase("")) {
                    levelGoal.append("Level: " + clientProfile.getCustomerLevel().trim());
                }

                if (!clientProfile.getCustomerGoal().equalsIgnoreCase("")) {
                    if (levelGoal.length() > 0) {
                        levelGoal.append(" | Goal: " + clientProfile.getCustomerGoal().trim());
                    } else {
                        levelGoal.append(clientProfile.getCustomerGoal());
                    }
                }

                if (levelGoal.length() > 0) {
                    CommonUtils.showViews(levelGoalText);
                    levelGoalText.setText(levelGoal);
                } else {
                    CommonUtils.hideViews(levelGoalText);
                }
            } else {
                CommonUtils.hideViews(levelGoalText);
            }

            // The weight text has its "kg" suffix removed before kgToLbs converts it for users who
            // chose lbs. In kg mode the original trimmed text, suffix included, is shown. A BMI
            // without a weight appears alone, with no prefix.
            if (getResources().getString(R.string.SHOW_WEIGHT_BMI_TOP_CLIENT_PROFILE).equalsIgnoreCase("1")) {
                StringBuilder weightBmi = new StringBuilder();
                if (!clientProfile.getCustomerWeightKg().equalsIgnoreCase("")) {
                    String weightKg = clientProfile.getCustomerWeightKg().replace("kg", "").trim();
                    if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                        weightBmi.append("Weight: " + CommonUtils.kgToLbs(weightKg) + " lbs");
                    } else {
                        weightBmi.append("Weight: " + clientProfile.getCustomerWeightKg().trim());
                    }
                }
                if (!clientProfile.getBmi().equalsIgnoreCase("")) {
                    if (weightBmi.length() > 0) {
                        weightBmi.append(" | BMI: " + clientProfile.getBmi().trim());
                    } else {
                        weightBmi.append(clientProfile.getBmi());
                    }
                }

                if (weightBmi.length() > 0) {
                    CommonUtils.showViews(weightBmiText);
                    weightBmiText.setText(weightBmi);
                } else {
                    CommonUtils.hideViews(weightBmiText);
                }
            } else {
                CommonUtils.hideViews(weightBmiText);
            }

            if (!clientProfile.getMemberId().equalsIgnoreCase("")) {
                CommonUtils.showViews(memberIdText);
                memberIdText.setText(clientProfile.getMemberId());
            } else {
                CommonUtils.hideViews(memberIdText);
            }

            // The deviation is shown with "Kg" attached directly, e.g. "3" becomes "Weight loss:
            // 3Kg".
            if (clientProfile.getWeightDeviation() != null && !clientProfile.getWeightDeviation().equalsIgnoreCase("")) {
                CommonUtils.showViews(weightDeviationText);
                weightDeviationText.setText("Weight loss: " + clientProfile.getWeightDeviation() + "Kg");
            } else {
                CommonUtils.hideViews(weightDeviationText);
            }

            // The shared id is first copied from the profile, or set to "" if it was null. The
            // branch below then sets it again from the profile's own checked-in id, so that branch
            // decides the final value.
            if (AppApplication.checkedInId != null) {
                AppApplication.checkedInId = clientProfile.getCheckedInId();
            } else {
                AppApplication.checkedInId = "";
            }

            // A non-empty checked-in id means an open session. The card switches to check-out, and
            // the static isCheckedIn and flagS are set so other screens see the same state.
            // getCheckedInId must not be null here.
            if (!clientProfile.getCheckedInId().equalsIgnoreCase("")) {
                isCheckedIn = true;
                AppApplication.isCheckedIn = AppApplication.flagS = true;
                checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_out));
                checkInTitleText.setText("CHECK OUT");
                checkInSubtitleText.setText("Click to check-out your client");
                AppApplication.checkedInId = clientProfile.getCheckedInId();
            } else {
                isCheckedIn = false;
                AppApplication.isCheckedIn = AppApplication.flagS = false;
                checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_in));
                checkInTitleText.setText("CHECK IN");
                checkInSubtitleText.setText("Click to check-in your client");
                AppApplication.checkedInId = "";
            }

            // Workout and diet card titles depend only on the assigned flags being "1"; any other
            // value, including "0", offers assignment instead.
            if (clientProfile.getIsWorkoutAssigned().equalsIgnoreCase("1")) {
                workoutTitleText.setText(getResources().getString(R.string.lbl_current_training_program));
            } else {
                workoutTitleText.setText(getResources().getString(R.string.lbl_assign_training_program));
            }

            if (clientProfile.getIsDietAssigned().equalsIgnoreCase("1")) {
                dietTitleText.setText("Current Diet Plan");
            } else {
                dietTitleText.setText("Assign Diet plan");
            }

            // The basic-info card that holds the check-ins, weight, height and body stats is
            // switched only by its string resource.
            if (getResources().getString(R.string.SHOW_CLIENT_BASIC_INFO_CARD).equalsIgnoreCase("1")) {
                CommonUtils.showViews(checkInStatsCard);
            } else {
                CommonUtils.hideViews(checkInStatsCard);
            }

            // For one specific package name, the height and extra stat columns are hidden and both
            // rows get a weight sum of 0.6 in place of the layout's value.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.myzestcoach")) {
                CommonUtils.hideViews(statsExtraLayout, statsExtraDivider, statsExtraIcon, statsExtraIconLayout,
                        bodyStatsExtraDivider, bodyStatsExtraLayout);

                statsRowLayout.setWeightSum(0.6F);
                bodyStatsRowLayout.setWeightSum(0.6F);
            }

            // Integer.parseInt throws on a value such as "12.0", which ends populateProfile early
            // through the outer catch; an empty total shows "--" and resets the count to 0.
            if (!clientProfile.getTotalCheckins().equalsIgnoreCase("")) {
                totalCheckInsText.setText(clientProfile.getTotalCheckins());
                checkInCount = Integer.parseInt(clientProfile.getTotalCheckins());
            } else {
                totalCheckInsText.setText("--");
                checkInCount = 0;
            }

            // weightValue keeps kilograms even when the screen shows pounds, e.g. "70 kg" is
            // stored as "70" while kgToLbs("70") is displayed.
            if (!clientProfile.getCustomerWeightKg().equalsIgnoreCase("")) {
                String weightKg = clientProfile.getCustomerWeightKg().replace("kg", "").trim();
                weightValue = weightKg;
                if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                    weightValueText.setText(CommonUtils.kgToLbs(weightKg));
                    weightLabelText.setText("Weight (in lbs)");
                } else {
                    weightValueText.setText(weightKg);
                    weightLabelText.setText("Weight (in Kg)");
                }
            } else {
                weightValueText.setText("--");
            }
            // The chained assignment stores the height without "ft" (e.g. "5.8 ft" becomes "5.8")
            // in both the local and heightValue; cm mode converts it, and ft mode shows the
            // original text with its suffix.
            if (!clientProfile.getCustomerHeight().equalsIgnoreCase("")) {
                String feetInches = heightValue = clientProfile.getCustomerHeight().replace("ft", "").trim();
                if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                    heightValueText.setText(CommonUtils.feetInchesToCm(feetInches));
                    heightLabelText.setText("Height (in cm)");
                } else {
                    heightValueText.setText(clientProfile.getCustomerHeight());
                    heightLabelText.setText("Height (in ft)");
                }
            } else {
                heightValueText.setText("--");
            }

            // BMI and body fat check for null before empty; level, goal and activity level below
            // have no null check, so a null there throws and ends the method.
            if (clientProfile.getBmi() != null && !clientProfile.getBmi().equalsIgnoreCase(""))
                bmiValueText.setText(clientProfile.getBmi());
            else
                bmiValueText.setText("--");

            if (clientProfile.getBodyFat() != null && !clientProfile.getBodyFat().equalsIgnoreCase(""))
                bodyFatValueText.setText(clientProfile.getBodyFat());
            else
                bodyFatValueText.setText("--");

            if (!clientProfile.getCustomerLevel().equalsIgnoreCase(""))
                levelValueText.setText(clientProfile.getCustomerLevel());
            else
                levelValueText.setText("--");

            if (!clientProfile.getCustomerGoal().equalsIgnoreCase(""))
                goalValueText.setText(clientProfile.getCustomerGoal());
            else
                goalValueText.setText("--");

            if (!clientProfile.getActvityLevel().equalsIgnoreCase(""))
                activityLevelValueText.setText(clientProfile.getActvityLevel());
            else
                activityLevelValueText.setText("--");

            // The excess-weight column is filled only for one specific package name; for every
            // other package both its value and label are blanked instead of hidden.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.mrcoach")) {
                if (clientProfile.getExcessWeight() != null && !clientProfile.getExcessWeight().equalsIgnoreCase(""))
                    excessWeightValueText.setText(clientProfile.getExcessWeight());
                else
                    excessWeightValueText.setText("--");

                excessWeightLabelText.setText("Excess \nWeight");
            } else {
                excessWeightValueText.setText("");
                excessWeightLabelText.setText("");
            }

            // Menu entries for the analysis grid. Running replaces the workout entries entirely,
            // e.g. workout module on with weight training and cardio allowed, volume graphs off,
            // and diet on gives three entries: workout analysis, Cardio Analysis, Weekly Diet
            // Analysis.
            ArrayList<String> list = new ArrayList<>();
            if (AppApplication.runningEnabled) {
                list.add("Running Analysis");
            } else if (AppApplication.showWorkoutModule) {
                if (AppApplication.weightTrainingAllowed) {
                    list.add(getResources().getString(R.string.lbl_workout_analysis));
                }
                if (AppApplication.showExerciseVolumeGraph) {
                    list.add("Exercise Volume Graphs");
                }
                if (AppApplication.cardioAllowed) {
                    list.add("Cardio Analysis");
                }
            }

            // Diet analysis also needs the diet plan to be allowed, and it is skipped for one
            // specific package name.
            if (AppApplication.showDietModule && AppApplication.dietPlanAllowed
                    && !AppApplication.packageName.equalsIgnoreCase("com.ydl.myzestcoach")) {
                list.add("Weekly Diet Analysis");
            }

            // The grid is four columns. Nested scrolling is turned off so the outer scroll view
            // scrolls the grid together with the page. The adapter receives the client's id and
            // type to open each analysis.
            if (getResources().getString(R.string.SHOW_CLIENT_ANALYSIS).equalsIgnoreCase("1")) {
                if (list.size() > 0) {
                    CommonUtils.showViews(analysisLayout);
                    analysisRecyclerView.setNestedScrollingEnabled(false);
                    analysisRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    analysisRecyclerView.setAdapter(new ExerciseMenuAdapter(this, list,
                            clientProfile.getCustomerUserId(), clientProfile.getClientType()));
                } else {
                    CommonUtils.hideViews(analysisLayout);
                }
            } else {
                CommonUtils.hideViews(analysisLayout);
            }

            if (AppApplication.physioFormAllowed) {
                CommonUtils.showViews(physiotherapyLayout);
            } else {
                CommonUtils.hideViews(physiotherapyLayout);
            }

            if (AppApplication.viewParqForm) {
                CommonUtils.showViews(customFormLayout);
            } else {
                CommonUtils.hideViews(customFormLayout);
            }

            if (AppApplication.showCustomClientForm) {
                CommonUtils.showViews(customFormHistoryLayout);
            } else {
                CommonUtils.hideViews(customFormHistoryLayout);
            }

            // The package check runs after the flag, so for that one package the subscriptions
            // entry shows even when AppApplication.clientSubscriptionAllowed is false.
            if (AppApplication.clientSubscriptionAllowed) {
                CommonUtils.showViews(subscriptionsLayout);
            } else {
                CommonUtils.hideViews(subscriptionsLayout);
            }

            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.bmscoach")) {
                CommonUtils.showViews(subscriptionsLayout);
            }

            if (clientProfile.getRewardPoints() != null && !clientProfile.getRewardPoints().equalsIgnoreCase("")) {
                rewardPointsText.setText(clientProfile.getRewardPoints());
            } else {
                rewardPointsText.setText("0");
            }

            // Yesterday's steps text is always visible, with "--" when the profile has no value.
            if (clientProfile.getYesterdayLogSteps() != null && !clientProfile.getYesterdayLogSteps().equalsIgnoreCase("")) {
                CommonUtils.showViews(yesterdayStepsText);
                yesterdayStepsText.setText("Yesterday's steps: " + clientProfile.getYesterdayLogSteps());
            } else {
                CommonUtils.showViews(yesterdayStepsText);
                yesterdayStepsText.setText("Yesterday's steps: --");
            }

            // Today's intake defaults to "0 L", while the target line is hidden when no target
            // exists.
            if (clientProfile.getTodaysWaterIntake() != null && !clientProfile.getTodaysWaterIntake().equalsIgnoreCase("")) {
                CommonUtils.showViews(todayWaterIntakeText);
                todayWaterIntakeText.setText(clientProfile.getTodaysWaterIntake() + " L");
            } else {
                CommonUtils.showViews(todayWaterIntakeText);
                todayWaterIntakeText.setText("0 L");
            }

            if (clientProfile.getWaterTarget() != null && !clientProfile.getWaterTarget().equalsIgnoreCase("")) {
                CommonUtils.showViews(waterTargetText);
                waterTargetText.setText("Daily Target: " + clientProfile.getWaterTarget() + " L");
            } else {
                CommonUtils.hideViews(waterTargetText);
            }

            // Steps card, with its own catch, so a bad number skips only this section. Example:
            // 6,500 today against 10,000 gives "Still need 3500 steps ..." and progress
            // 6500*100/10000 = 65; integer division rounds down.
            try {
                if (clientProfile.getStepsTarget() != null && !clientProfile.getStepsTarget().equals("")) {
                    CommonUtils.showViews(todayStepsText, stepsTargetStatusText);
                    if (clientProfile.getStepsTarget() != null && !clientProfile.getStepsTarget().equals("")) {
                        int todaySteps;
                        // A missing or empty today value counts as 0 steps and is shown as "0".
                        if (clientProfile.getTodayStep() != null && !clientProfile.getTodayStep().equalsIgnoreCase("")) {
                            todayStepsText.setText(clientProfile.getTodayStep());
                            todaySteps = Integer.parseInt(clientProfile.getTodayStep());
                        } else {
                            todayStepsText.setText("0");
                            todaySteps = 0;
                        }

                        // A target of "0" makes todaySteps >= 0 true, so the division below is
                        // never reached with a zero divisor for non-negative step counts.
                        int stepsTarget = Integer.parseInt(clientProfile.getStepsTarget());
                        // Meeting or passing the target fixes progress at 100, so values above the
                        // target never overflow the bar.
                        if (todaySteps >= stepsTarget) {
                            stepsTargetStatusText.setText("Steps target of " + clientProfile.getStepsTarget() + " has been achieved");
                            stepsProgressBar.setProgress(100);
                        } else {
                            stepsTargetStatusText.setText("Still need " + String.valueOf(stepsTarget - todaySteps)
                                    + " steps to achieve the target of " + clientProfile.getStepsTarget() + " steps");
                            int progress = todaySteps * 100 / stepsTarget;
                            stepsProgressBar.setProgress(progress);
                        }
                    } else {
                        stepsTargetStatusText.setText("Still need " + clientProfile.getStepsTarget()
                                + " steps to achieve the target of " + clientProfile.getStepsTarget() + " steps");
                        stepsProgressBar.setProgress(0);
                    }
                } else {
                    // Without a target, today's count is hidden and the status line explains why.
                    CommonUtils.hideViews(todayStepsText);
                    CommonUtils.showViews(stepsTargetStatusText);
                    stepsTargetStatusText.setText("There is no target set for daily steps.");
                }
            } catch (Exception se) {
                AppLog.logError(se.getLocalizedMessage());
            }

            // The value is parsed as a float and rounded, e.g. "452.6" becomes 453 before
            // formatMinutesToHours. Zero, negative, empty or unparsable values all show "0 Hr 0
            // Min".
            if (clientProfile.getTodaySleepTracker() != null && !clientProfile.getTodaySleepTracker().equalsIgnoreCase("")) {
                try {
                    int time = Math.round(Float.parseFloat(clientProfile.getTodaySleepTracker()));
                    if (time > 0) {
                        sleepDurationText.setText(CommonUtils.formatMinutesToHours(time));
                    } else {
                        sleepDurationText.setText("0 Hr 0 Min");
                    }
                } catch (NumberFormatException e) {
                    sleepDurationText.setText("0 Hr 0 Min");
                    e.printStackTrace();
                }
            } else {
                sleepDurationText.setText("0 Hr 0 Min");
            }

            if (AppApplication.showDiary) {
                CommonUtils.showViews(workoutDiaryLayout);
            } else {
                CommonUtils.hideViews(workoutDiaryLayout);
            }

            if (AppApplication.showTrainerDashboardBtn) {
                CommonUtils.showViews(consultationNotesLayout);
            } else {
                CommonUtils.hideViews(consultationNotesLayout);
            }

            // Type blocks compare ignoring case, unlike the case-sensitive "GT" label check above.
            // OPT hides the photo edit icon, live video, both plan cards, personal training,
            // perform-task and performance entries, the step and water edit icons, appointments
            // and plan history. A type other than OPT, MPT or GT leaves these views as they were.
            if (clientProfile.getClientType().equalsIgnoreCase("OPT")) {
                CommonUtils.hideViews(editProfilePicIcon, startLiveLayout, workoutCard, dietCard, personalTrainingCard,
                        performTaskCard, performTaskLayout, performanceLayout, stepsTargetEditIcon, appointmentsLayout,
                        workoutHistoryLayout, waterTargetEditIcon);
                CommonUtils.showViews(optClientText);
                if (AppApplication.showStepCounter) {
                    CommonUtils.showViews(stepsCard);
                } else {
                    CommonUtils.hideViews(stepsCard);
                }
            } else if (clientProfile.getClientType().equalsIgnoreCase("MPT")) {
                // MPT shows the photo edit, personal-training, perform-task and water-target icons
                // first; the feature flags below can hide them again.
                CommonUtils.hideViews(optClientText, performTaskLayout, performanceLayout);
                CommonUtils.showViews(editProfilePicIcon, personalTrainingCard, performTaskCard, waterTargetEditIcon);

                if (AppApplication.showStepCounter) {
                    CommonUtils.showViews(stepsCard);
                } else {
                    CommonUtils.hideViews(stepsCard);
                }

                if (AppApplication.isShowAppointmentsInClientProfile) {
                    CommonUtils.showViews(appointmentsLayout);
                } else {
                    CommonUtils.hideViews(appointmentsLayout);
                }

                // The workout card needs both the workout module and the water-intake flag; the
                // perform-task card depends on a separate resource switch.
                if (AppApplication.showWorkoutModule) {
                    if (AppApplication.showWaterIntake) {
                        CommonUtils.showViews(workoutCard);
                    } else {
                        CommonUtils.hideViews(workoutCard);
                    }
                    if (getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1")) {
                        CommonUtils.showViews(workoutHistoryLayout);
                    } else {
                        CommonUtils.hideViews(workoutHistoryLayout);
                    }

                    if (getResources().getString(R.string.SHOW_CLIENT_START_ACTIVITY).equalsIgnoreCase("1")) {
                        CommonUtils.showViews(performTaskCard);
                    } else {
                        CommonUtils.hideViews(performTaskCard);
                    }
                } else {
                    CommonUtils.hideViews(workoutCard, workoutHistoryLayout);
                    CommonUtils.hideViews(performTaskCard, performanceLayout);
                }

                if (AppApplication.showDietModule) {
                    if (AppApplication.dietPlanAllowed) {
                        CommonUtils.showViews(dietCard);
                    } else {
                        CommonUtils.hideViews(dietCard);
                    }
                } else {
                    CommonUtils.hideViews(dietCard);
                }

                if (AppApplication.videoCallAllowed) {
                    CommonUtils.showViews(startLiveLayout);
                } else {
                    CommonUtils.hideViews(startLiveLayout);
                }

                if (AppApplication.showPtTab) {
                    CommonUtils.showViews(personalTrainingCard);
                } else {
                    CommonUtils.hideViews(personalTrainingCard);
                }
            } else if (clientProfile.getClientType().equalsIgnoreCase("GT")) {
                // GT is like MPT minus personal training, perform task and live video, which are
                // always hidden for this type.
                CommonUtils.hideViews(personalTrainingCard, optClientText, performTaskCard, startLiveLayout,
                        performTaskLayout, performanceLayout);
                CommonUtils.showViews(editProfilePicIcon, waterTargetEditIcon);

                if (AppApplication.showStepCounter) {
                    CommonUtils.showViews(stepsCard);
                } else {
                    CommonUtils.hideViews(stepsCard);
                }

                if (AppApplication.isShowAppointmentsInClientProfile) {
                    CommonUtils.showViews(appointmentsLayout);
                } else {
                    CommonUtils.hideViews(appointmentsLayout);
                }

                if (AppApplication.showWorkoutModule) {
                    if (AppApplication.showWaterIntake) {
                        CommonUtils.showViews(workoutCard);
                    } else {
                        CommonUtils.hideViews(workoutCard);
                    }
                    if (getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1")) {
                        CommonUtils.showViews(workoutHistoryLayout);
                    } else {
                        CommonUtils.hideViews(workoutHistoryLayout);
                    }
                } else {
                    CommonUtils.hideViews(workoutCard, workoutHistoryLayout);
                }

                if (AppApplication.showDietModule) {
                    if (AppApplication.dietPlanAllowed) {
                        CommonUtils.showViews(dietCard);
                    } else {
                        CommonUtils.hideViews(dietCard);
                    }
                } else {
                    CommonUtils.hideViews(dietCard);
                }
            }

            // Runs after the type blocks, so online-training builds hide the check-in card and
            // type label for every type. The PT-tag and check-in-card resource checks below can
            // override this again, and the last check decides the check-in card.
            if (AppApplication.onlineTrainingAppEnabled) {
                CommonUtils.hideViews(checkInCard, clientTypeText);
            } else {
                CommonUtils.showViews(checkInCard, clientTypeText);
            }

            if (getResources().getString(R.string.SHOW_CLIENT_PT_TAG).equalsIgnoreCase("0")) {
                CommonUtils.hideViews(clientTypeText, ptFreeTrialText, gymFreeTrialText);
            }

            if (AppApplication.canAssignSubscription) {
                CommonUtils.showViews(assignSubscriptionText);
            } else {
                CommonUtils.hideViews(assignSubscriptionText);
            }

            if (getResources().getString(R.string.SHOW_CLIENT_CHECK_IN_CARD).equalsIgnoreCase("1")) {
                CommonUtils.showViews(checkInCard);
            } else {
                CommonUtils.hideViews(checkInCard);
            }

            // Outside two specific package names, the contact icon needs showClientNumber "1" and
            // a case-sensitive MPT or GT type; inside them it always shows. The profile's redirect
            // flag picks the icon when present, otherwise a resource does, and the imgPhone click
            // follows the same order, so the icon and the action match.
            if (!AppApplication.packageName.equalsIgnoreCase("com.ydl.bmscoach")
                    && !AppApplication.packageName.equalsIgnoreCase("com.ydl.nutriloverscoach")) {
                if (clientProfile.getShowClientNumber() != null && clientProfile.getShowClientNumber().equalsIgnoreCase("1")) {
                    if (!clientProfile.getClientType().equals("MPT") && !clientProfile.getClientType().equals("GT")) {
                        CommonUtils.hideViews(contactIcon);
                    } else {
                        CommonUtils.showViews(contactIcon);
                        if (clientProfile.getCanClientNumberRedirectWhatsApp() != null
                                && !clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("")) {
                            if (clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("1")) {
                                contactIcon.setImageResource(R.drawable.ic_whatsapp_contact);
                            } else {
                                contactIcon.setImageResource(R.drawable.ic_call_contact);
                            }
                        } else if (getResources().getString(R.string.CLIENT_NO_REDIRECT_TO_WHATS_APP).equalsIgnoreCase("1")) {
                            contactIcon.setImageResource(R.drawable.ic_whatsapp_contact);
                        } else {
                            contactIcon.setImageResource(R.drawable.ic_call_contact);
                        }
                    }
                } else {
                    CommonUtils.hideViews(contactIcon);
                }
            } else {
                CommonUtils.showViews(contactIcon);
                if (clientProfile.getCanClientNumberRedirectWhatsApp() != null
                        && !clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("")) {
                    if (clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("1")) {
                        contactIcon.setImageResource(R.drawable.ic_whatsapp_contact);
                    } else {
                        contactIcon.setImageResource(R.drawable.ic_call_contact);
                    }
                } else if (getResources().getString(R.string.CLIENT_NO_REDIRECT_TO_WHATS_APP).equalsIgnoreCase("1")) {
                    contactIcon.setImageResource(R.drawable.ic_whatsapp_contact);
                } else {
                    contactIcon.setImageResource(R.drawable.ic_call_contact);
                }
            }

            if (getResources().getString(R.string.SHOW_CLIENT_TRANSFORMATION).equalsIgnoreCase("1")) {
                CommonUtils.showViews(testimonialsLayout);
            } else {
                CommonUtils.hideViews(testimonialsLayout);
            }
            if (getResources().getString(R.string.SHOW_CLIENT_MEDICAL_HISTORY).equalsIgnoreCase("1")) {
                CommonUtils.showViews(medicalHistoryLayout);
            } else {
                CommonUtils.hideViews(medicalHistoryLayout);
            }

            // Center the remaining card when only one of a pair is visible
            if (workoutCard.getVisibility() == View.GONE || dietCard.getVisibility() == View.GONE) {
                // Only VISIBLE counts, so when both cards are GONE neither branch runs. The
                // gravity set here is never reset, so it stays in place after later reloads. The
                // icon's parent must be a LinearLayout for the cast to work.
                if (workoutCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) workoutIcon.getLayoutParams();
                    param.gravity = Gravity.CENTER;
                    workoutIcon.setLayoutParams(param);
                    workoutTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                    workoutSubtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (dietCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) dietIcon.getLayoutParams();
                    param.gravity = Gravity.CENTER;
                    dietIcon.setLayoutParams(param);
                    dietTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                    dietSubtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            // Same centering rule for the check-in and personal-training pair.
            if (checkInCard.getVisibility() == View.GONE || personalTrainingCard.getVisibility() == View.GONE) {
                if (checkInCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) checkInIcon.getLayoutParams();
                    param.gravity = Gravity.CENTER;
                    checkInIcon.setLayoutParams(param);
                    checkInTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                    checkInSubtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (personalTrainingCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) personalTrainingIcon.getLayoutParams();
                    param.gravity = Gravity.CENTER;
                    personalTrainingIcon.setLayoutParams(param);
                    personalTrainingTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                    personalTrainingSubtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            // The flag is cleared before the dialog is built, so the prompt appears once per
            // launch even though onResume reloads the profile each time. Yes opens the send-link
            // screen with the invite texts and email; Cancel only dismisses.
            if (showAppLinkDialog) {
                showAppLinkDialog = false;
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = new Intent(NewClientProfileActivity.this, SendAppLinkActivity.class);
                            intent.putExtra("appInviteMsg", clientProfile.getAppInviteMsg());
                            intent.putExtra("whatsAppMsg", clientProfile.getWhatsAppMsg());
                            intent.putExtra("emailId", clientProfile.getCustomerEmail());
                            intent.putExtra("screenType", "");
                            startActivity(intent);
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                };
                CommonUtils.showCancelableConfirmDialog(this, "Do you want to share customer app link to your client?",
                        "Alert", "Yes", "Cancel", onClickListener, true);
            }

            try {
                // The same blank-or-base-path rule as in processSelectedImage decides between the
                // stored photo and the placeholder; a null URL throws into the nearby catch, which
                // protects only this step.
                if (!clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("")
                        && !clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("https://www.profiles.example/static/")) {
                    CommonUtils.loadCircleImageWithFlag(this, toolbarProfileImage, clientProfile.getCustomerProfilePic(), Boolean.FALSE);
                    CommonUtils.loadCircleImageWithFlag(this, profileImage, clientProfile.getCustomerProfilePic(), Boolean.FALSE);
                } else {
                    CommonUtils.loadImageResource(this, toolbarProfileImage, R.drawable.trainer_profile_placeholder);
                    CommonUtils.loadImageResource(this, profileImage, R.drawable.trainer_profile_placeholder);
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            if (AppApplication.showAdditionalCard) {
                CommonUtils.showViews(additionalCard);
            } else {
                CommonUtils.hideViews(additionalCard);
            }

            // Visibility of the water-intake card is keyed to AppApplication.showLeaveFeature.
            if (AppApplication.showLeaveFeature) {
                CommonUtils.showViews(waterIntakeCard);
            } else {
                CommonUtils.hideViews(waterIntakeCard);
            }

            // A profile without a plan type keeps the earlier dietPlanType instead of clearing it.
            if (clientProfile.getDietPlanType() != null && !clientProfile.getDietPlanType().equalsIgnoreCase("")) {
                dietPlanType = clientProfile.getDietPlanType();
            }

            // The status is lower-cased before matching, so "Working Professional" gives WK and
            // "NOT_WORKING" gives NWK. Unlisted values, including an empty string, give UK. A null
            // status throws, and because this is the last step, employmentCode then keeps its
            // earlier value.
            switch (clientProfile.getCustomerEmploymentStatus().toLowerCase()) {
                case "student":
                    employmentCode = "ST";
                    break;

                case "working":
                case "working professional":
                    employmentCode = "WK";
                    break;

                case "not working":
                case "not_working":
                    employmentCode = "NWK";
                    break;

                case "housewife":
                    employmentCode = "HW";
                    break;

                case "self employed":
                case "self_employed":
                    employmentCode = "SE";
                    break;

                default:
                    employmentCode = "UK";
                    break;
            }

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Sends waterTarget for clientId, with the trainer id from prefs ("0" when none is saved), as
     * a form-encoded request queued to run asynchronously. SetWaterTargetCallback reports to the
     * manager, whose listener is this activity, so the outcome arrives in onWaterTargetSet or
     * onError.
     */
    public void updateWaterIntakeTarget() {
        try {
            CommonUtils.showProgress(this);
            WaterIntakeManager waterIntakeManager = new WaterIntakeManager(this);
            // The listener is assigned before the request is queued, so the callback always finds
            // this activity to report to.
            waterIntakeManager.listener = this;
            String customerId = this.clientId;
            String target = waterTarget;
            String trainerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
            WaterIntakeManager.waterIntakeApi.setWaterIntakeTarget(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded", customerId, trainerId, target)
                    .enqueue(new SetWaterTargetCallback(waterIntakeManager));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void startImageCrop(Uri uri) {
        // The crop builder comes from the given image URI. Its options are set here before the
        // intent is built.
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(uri);
        // The crop screen's confirm button reads "Next", and the crop box can take any shape
        // because the aspect ratio is not fixed.
        cropBuilder.setCropMenuCropButtonTitle("Next");
        cropBuilder.setActivityTitle("Crop Image");
        cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.setAutoZoomEnabled(true);
        cropBuilder.setFixAspectRatio(false);
        // The result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, where
        // a successful crop goes on to processSelectedImage.
        startActivityForResult(cropBuilder.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Closes the progress and confirms the sent link; the dialog's positive button only dismisses
     * it, so the profile is not reloaded.
     */
    @Override
    public void onAppLinkSent(BaseResponseDO base) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showConfirmDialog(this, "Customer app link has been sent", "Success", "Ok", "",
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        dialogInterface.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The message acts as a key naming the failed call: "set-water-target/" retries the water
     * target with the stored value, and "delete-added-client/" retries the delete. Any other
     * message gives a RETRY action with no effect.
     */
    @Override
    public void onError(String message) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showSnackbarWithAction(coordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (message.equals("set-water-target/")) {
                        NewClientProfileActivity.this.updateWaterIntakeTarget();
                    } else if (message.equals("delete-added-client/")) {
                        NewClientProfileActivity activity = NewClientProfileActivity.this;
                        ClientRepository clientRepository = new ClientRepository(activity);
                        // The listener is set before deleteClient so onClientDeleted receives the
                        // result; the progress is shown after the request is queued.
                        clientRepository.listener = activity;
                        clientRepository.deleteClient(activity.clientId);
                        CommonUtils.showProgress(activity);
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Saves the new daily steps target for clientId and shows progress; the second argument is not
     * used.
     */
    @Override
    public void onSessionDetailsSubmitted(String stepsTarget, String link) {
        new ProfileRepository(this).setTargetSteps(clientId, stepsTarget);
        CommonUtils.showProgress(this);
    }

    /**
     * Shows the points at once, stores them in referralSource and resends the whole profile
     * through the editClientProfile action, so clientProfile must already be loaded.
     */
    @Override
    public void onPointsSubmitted(String points) {
        referralSource = "";
        referralSource = points;
        rewardPointsText.setText(points);
        fetchClientData(clientId, "editClientProfile");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        try {
            // 200: image picked, 203: image cropped
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
                // getPickImageResultUri gives the chosen image's URI, whether it came from the
                // camera or the gallery.
                Uri uri = CropImage.getPickImageResultUri(this, result);
                // If reading the URI still needs storage permission, it is kept in pendingImageUri
                // and a runtime request with code 0 is made; onRequestPermissionsResult continues
                // from there. Otherwise cropping starts at once.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
                    pendingImageUri = uri;
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                } else {
                    startImageCrop(uri);
                }
            }
            AppLog.logError("onActivityResult " + pendingImageUri);
            AppLog.logError("onActivityResult " + resultCode + " " + requestCode);
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop result is read before resultCode is checked; on a cancelled crop it is
                // simply not used.
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(result);
                if (resultCode == RESULT_OK) {
                    processSelectedImage(cropResult.getUri());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // The error toast appears only for the cropper's own error code; a cancelled
                    // crop does nothing.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared check-in id after the back navigation, the same as the toolbar back
        // button does.
        AppApplication.checkedInId = "";
    }

    @Override
    public void onClick(View view) {
        // Routes by view id. Most branches read clientProfile, so they expect the first profile
        // load to have finished before any tap.
        switch (view.getId()) {
            // Performance screen: checkInID falls back to "" when the shared id is null,
            // makeSilentCall carries isCheckedIn, and performanceFlow true tells it apart from the
            // perform-task branch, which sends false.
            case R.id.ViewPerformanceLayout: {
                Intent intent = new Intent(this, ProfileStatisticsActivity.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                intent.putExtra("clientName", clientNameText.getText().toString());
                String checkInId = AppApplication.checkedInId;
                if (checkInId != null) {
                    intent.putExtra("checkInID", checkInId);
                } else {
                    intent.putExtra("checkInID", "");
                }
                intent.putExtra("makeSilentCall", this.isCheckedIn);
                intent.putExtra("performanceFlow", true);
                startActivity(intent);
                break;
            }
            case R.id.backBtn:
                AppApplication.checkedInId = "";
                finish();
                break;
            // The BMI and body-fat cells and the measurements row all open the same measurement
            // list.
            case R.id.bmiLayout:
            case R.id.bodyFatLayout:
            case R.id.viewMeasurementLayout: {
                Intent intent = new Intent(this, ClientShowMeasurementListActivity.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientType", clientProfile.getClientType());
                startActivity(intent);
                break;
            }
            // Each extra is added only when it is non-empty, so the fitness tools screen sees a
            // missing extra rather than an empty one.
            case R.id.calculateFitnessLayout: {
                Intent intent = new Intent(this, FitnessToolsListActivity.class);
                if (clientProfile.getCustomerGender() != null && !clientProfile.getCustomerGender().equalsIgnoreCase("")) {
                    intent.putExtra("gender", clientProfile.getCustomerGender());
                }
                if (clientProfile.getCustomerWeightKg() != null && !clientProfile.getCustomerWeightKg().equalsIgnoreCase("")) {
                    intent.putExtra("weightKg", clientProfile.getCustomerWeightKg());
                }
                if (clientProfile.getCustomerHeight() != null && !clientProfile.getCustomerHeight().equalsIgnoreCase("")) {
                    intent.putExtra("height", clientProfile.getCustomerHeight());
                }
                if (clientProfile.getCustomerAge() != null && !clientProfile.getCustomerAge().equalsIgnoreCase("")) {
                    intent.putExtra("age", clientProfile.getCustomerAge());
                }
                startActivity(intent);
                break;
            }
            case R.id.sleepTrackerCard_id: {
                Intent intent = new Intent(this, SleepTrackerActivity.class);
                intent.putExtra("customerId", clientId);
                startActivity(intent);
                break;
            }
            case R.id.waterIntakeCard_id:
            case R.id.waterIntakeIcon_id: {
                Intent intent = new Intent(this, WaterIntakeActivity.class);
                intent.putExtra("customerId", clientId);
                intent.putExtra("waterTarget", clientProfile.getWaterTarget());
                startActivity(intent);
                break;
            }
            // The choice depends on the title text, which populateProfile and the
            // check-in/check-out subscribers keep in step with the state. Check-out asks for
            // confirmation first; check-in sends its request at once.
            case R.id.checkInCard_id:
                if (checkInTitleText.getText().toString().equalsIgnoreCase("CHECK OUT")) {
                    CommonUtils.showConfirmDialogWithOptions(this, "Are you sure want to Checkout the Client", "Checkout",
                            "Yes", "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                NewClientProfileActivity activity = NewClientProfileActivity.this;
                                activity.fetchClientData(activity.clientId, "checkOut");
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }, false, false);
                    break;
                }
                if (checkInTitleText.getText().toString().equalsIgnoreCase("CHECK IN")) {
                    fetchClientData(clientId, "checkIn");
                }
                break;
            // An assigned diet opens the current plan; otherwise the plan list opens in client
            // mode with previousAssigned false. The shared client extras are added after either
            // branch.
            case R.id.dietCard_id: {
                if (clientProfile.getIsDietAssigned().equalsIgnoreCase("1")) {
                    pendingIntent = new Intent(this, NewDietPlanActivity.class);
                    pendingIntent.putExtra("recommendedCal", recommendedCal);
                } else {
                    pendingIntent = new Intent(this, TrainerDietPlanListActivity.class);
                    pendingIntent.putExtra("screenType", "client");
                    pendingIntent.putExtra("previousAssigned", false);
                }
                pendingIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                pendingIntent.putExtra("clientName", clientNameText.getText().toString());
                pendingIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                pendingIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                pendingIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                pendingIntent.putExtra("clientType", clientProfile.getClientType());
                pendingIntent.putExtra("recommendedCal", recommendedCal);
                pendingIntent.putExtra("dietPlanType", dietPlanType);
                startActivity(pendingIntent);
                break;
            }
            // An assigned workout opens the day-plan list with the shared check-in id ("" when
            // null); otherwise the plan list opens in client mode.
            case R.id.workoutCard_id: {
                if (clientProfile.getIsWorkoutAssigned().equalsIgnoreCase("1")) {
                    pendingIntent = new Intent(this, AssignWorkoutDayPlanListActivity.class);
                    pendingIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                    pendingIntent.putExtra("clientName", clientNameText.getText().toString());
                    pendingIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                    pendingIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                    pendingIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                    pendingIntent.putExtra("clientType", clientProfile.getClientType());
                    String checkInId = AppApplication.checkedInId;
                    if (checkInId != null) {
                        pendingIntent.putExtra("checkInID", checkInId);
                    } else {
                        pendingIntent.putExtra("checkInID", "");
                    }
                    startActivity(pendingIntent);
                    break;
                }
                pendingIntent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                pendingIntent.putExtra("screenType", "client");
                pendingIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                pendingIntent.putExtra("clientName", clientNameText.getText().toString());
                pendingIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                pendingIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                pendingIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                pendingIntent.putExtra("clientType", clientProfile.getClientType());
                pendingIntent.putExtra("previousAssigned", false);
                startActivity(pendingIntent);
                break;
            }
            case R.id.personalTrainingCard_id: {
                pendingIntent = new Intent(this, PersonalTrainingActivity.class);
                pendingIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                pendingIntent.putExtra("clientName", clientNameText.getText().toString());
                pendingIntent.putExtra("clientType", clientProfile.getClientType());
                pendingIntent.putExtra("requestButton", clientProfile.getIsRequestedButton());
                startActivity(pendingIntent);
                break;
            }
            // The perform-task card, the start-activity row and the perform-task row all open the
            // client selection screen with performanceFlow false.
            case R.id.performTaskCard_id:
            case R.id.linearStartActivity:
            case R.id.performTaskLayout_id: {
                Intent intent = new Intent(this, ClientSelectActivity.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                intent.putExtra("clientName", clientNameText.getText().toString());
                String checkInId = AppApplication.checkedInId;
                if (checkInId != null) {
                    intent.putExtra("checkInID", checkInId);
                } else {
                    intent.putExtra("checkInID", "");
                }
                intent.putExtra("makeSilentCall", this.isCheckedIn);
                intent.putExtra("performanceFlow", false);
                intent.putExtra("clientType", clientProfile.getClientType());
                startActivity(intent);
                break;
            }
            case R.id.stepsCard_id:
            case R.id.imgStepsInfo: {
                Intent intent = new Intent(this, StepsCountActivity.class);
                intent.putExtra("customerId", clientId);
                intent.putExtra("stepTarget", clientProfile.getStepsTarget());
                startActivity(intent);
                break;
            }
            // Chat is off when IS_FLUTTER_CHAT_FEATURE is "0". Otherwise it shows
            // CommonUtils.dialog and checks whether Firebase is already signed in with the
            // trainer's chat email, which is built from TRAINER_USER_ID. If so, it reads the
            // trainer document at once; if not, it signs in first and SignInCompleteListener
            // continues.
            case R.id.chatButton_id: {
                if (getResources().getString(R.string.IS_FLUTTER_CHAT_FEATURE).equalsIgnoreCase("0")) {
                    CommonUtils.showErrorToast(this, "CHAT FUNCIONALITY WILL BE AVAILABLE IN FUTURE UPDATE");
                    break;
                }
                CommonUtils.dialog.show();
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                if (firebaseUser != null && firebaseUser.getEmail().equalsIgnoreCase("TRAINER"
                        + AppPrefs.getInstance().getString("TRAINER_USER_ID", "") + ".USER@CHAT.EXAMPLE")) {
                    loadTrainerDocument();
                } else {
                    firebaseAuth.signInWithEmailAndPassword("TRAINER"
                                    + AppPrefs.getInstance().getString("TRAINER_USER_ID", "") + ".USER@CHAT.EXAMPLE",
                            "YOUR_CHAT_PASSWORD").addOnCompleteListener(this, new SignInCompleteListener(this, firebaseAuth));
                }
                break;
            }
            // The three edit icons open the same InputBottomSheet, told apart by the mode string;
            // values come back through the InputCallback methods this activity implements.
            case R.id.imgAddRewordPoints:
                InputBottomSheet.newInstance("REWARDS").show(getSupportFragmentManager(), "");
                break;
            case R.id.imgAddStep:
                InputBottomSheet.newInstance("STEPS").show(getSupportFragmentManager(), "");
                break;
            case R.id.imgAddWaterIntakeTarget:
                InputBottomSheet.newInstance("SetWaterIntakeTarget").show(getSupportFragmentManager(), "");
                break;
            // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and earlier versions ask
            // for READ_EXTERNAL_STORAGE; both also ask for CAMERA.
            // NewProfileImagePermissionListener receives the outcome along with the tapped view.
            case R.id.imgEditProfilePic: {
                if (canSelectImage) {
                    onSelectImageClick(view);
                    break;
                }
                NewProfileImagePermissionListener permissionListener = new NewProfileImagePermissionListener(this, view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    TedPermission.with(this)
                            .setPermissionListener(permissionListener)
                            .setDeniedTitle("Permission denied")
                            .setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings")
                            .setGotoSettingButtonText("Go To Settings")
                            .setPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                            .check();
                    break;
                }
                TedPermission.with(this)
                        .setPermissionListener(permissionListener)
                        .setDeniedTitle("Permission denied")
                        .setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings")
                        .setGotoSettingButtonText("Go To Settings")
                        .setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .check();
                break;
            }
            case R.id.imgMore: {
                // Each menu entry is shown only when its flag allows it: delete and send-link come
                // from the profile, and edit-profile comes from AppApplication.showGenderOption.
                PopupMenu popup = new PopupMenu(this, menuIcon);
                popup.inflate(R.menu.client_profile_menu);
                if (clientProfile.getCanDelete() != null && clientProfile.getCanDelete().equalsIgnoreCase("1")) {
                    popup.getMenu().findItem(R.id.menu_delete_client).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.menu_delete_client).setVisible(false);
                }
                if (clientProfile.getCanSendLink() != null && clientProfile.getCanSendLink().equalsIgnoreCase("1")) {
                    popup.getMenu().findItem(R.id.menu_send_app_link).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.menu_send_app_link).setVisible(false);
                }
                if (AppApplication.showGenderOption) {
                    popup.getMenu().findItem(R.id.menu_edit_profile).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.menu_edit_profile).setVisible(false);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Nested checks route by item id. Delete asks for confirmation through
                        // SaveConfirmClickListener. Edit copies the name and gender, with nulls as
                        // "", into GenderBottomSheet's static fields before showing a new sheet.
                        // Send-link opens the link screen.
                        int itemId = item.getItemId();
                        if (itemId != R.id.menu_delete_client) {
                            if (itemId != R.id.menu_edit_profile) {
                                if (itemId == R.id.menu_send_app_link) {
                                    Intent intent = new Intent(NewClientProfileActivity.this, SendAppLinkActivity.class);
                                    intent.putExtra("appInviteMsg", clientProfile.getAppInviteMsg());
                                    intent.putExtra("whatsAppMsg", clientProfile.getWhatsAppMsg());
                                    intent.putExtra("emailId", clientProfile.getCustomerEmail());
                                    intent.putExtra("screenType", "");
                                    startActivity(intent);
                                }
                            } else {
                                NewClientProfileActivity activity = NewClientProfileActivity.this;
                                try {
                                    String clientFirstName = activity.clientProfile.getCustomerFirstName() != null
                                            ? activity.clientProfile.getCustomerFirstName() : "";
                                    String clientLastName = activity.clientProfile.getCustomerLastName() != null
                                            ? activity.clientProfile.getCustomerLastName() : "";
                                    String clientGender = activity.clientProfile.getCustomerGender() != null
                                            ? activity.clientProfile.getCustomerGender() : "";
                                    GenderBottomSheet.firstName = clientFirstName;
                                    GenderBottomSheet.lastName = clientLastName;
                                    GenderBottomSheet.gender = clientGender;
                                    new GenderBottomSheet().show(activity.getSupportFragmentManager(), "");
                                } catch (Exception e) {
                                    AppLog.logError(e.getLocalizedMessage());
                                }
                            }
                        } else {
                            NewClientProfileActivity activity = NewClientProfileActivity.this;
                            CommonUtils.showConfirmDialogWithOptions(activity, activity.getResources().getString(R.string.lbl_deleting_clients),
                                    "Delete", "Yes", "No", new SaveConfirmClickListener(NewClientProfileActivity.this), true, false);
                        }
                        return false;
                    }
                });
                popup.show();
                break;
            }
            case R.id.imgPhone:
                // Same decision order as the contact icon in populateProfile. The messaging link
                // and the dialer both use the ISD code followed directly by the mobile number, and
                // the dialer goes through a chooser. ACTION_DIAL only opens the dialer and places
                // no call by itself.
                if (clientProfile.getCanClientNumberRedirectWhatsApp() != null
                        && !clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("")) {
                    if (clientProfile.getCanClientNumberRedirectWhatsApp().equalsIgnoreCase("1")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                                + clientProfile.getCustomerIsdCode() + clientProfile.getCustomerMobile() + "&text=Hi")));
                        break;
                    }
                    startActivity(Intent.createChooser(new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + clientProfile.getCustomerIsdCode() + clientProfile.getCustomerMobile())),
                            "Select App"));
                    break;
                }
                if (getResources().getString(R.string.CLIENT_NO_REDIRECT_TO_WHATS_APP).equalsIgnoreCase("1")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                            + clientProfile.getCustomerIsdCode() + clientProfile.getCustomerMobile() + "&text=Hi")));
                    break;
                }
                startActivity(Intent.createChooser(new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + clientProfile.getCustomerIsdCode() + clientProfile.getCustomerMobile())),
                        "Select App"));
                break;
            // Opens subscription assignment with the client's name, email, level and combined
            // ISD-plus-mobile number.
            case R.id.assignSubscriptionText_id: {
                Intent intent = new Intent(this, AssignSubscriptionActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientFirstName", clientProfile.getCustomerFirstName());
                intent.putExtra("clientLastName", clientProfile.getCustomerLastName());
                intent.putExtra("emailId", clientProfile.getCustomerEmail());
                intent.putExtra("clientLevel", clientProfile.getClientLevel());
                intent.putExtra("number", clientProfile.getCustomerIsdCode() + clientProfile.getCustomerMobile());
                startActivity(intent);
                break;
            }
            // Both the notes row and its text open the diary list; one specific package name gets
            // the BCA diary type and every other package gets consultation notes.
            case R.id.lytClientNotes:
            case R.id.consultationNotesText_id: {
                Intent intent = new Intent(this, DiaryListActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("customerUserType", clientProfile.getClientType());
                if (AppApplication.packageName.equalsIgnoreCase("com.ydl.gymgurukultrainer")) {
                    intent.putExtra("diaryType", "BCA");
                } else {
                    intent.putExtra("diaryType", "CONSULTATION_NOTES");
                }
                startActivity(intent);
                break;
            }
            case R.id.lytFollowUps: {
                Intent intent = new Intent(this, FollowUpsActivity.class);
                intent.putExtra("screenType", "ClientProfile");
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;
            }
            case R.id.lytPhysiotherapy: {
                Intent intent = new Intent(this, DiaryListActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("customerUserType", clientProfile.getClientType());
                intent.putExtra("diaryType", "PHYSIOTHERAPY");
                startActivity(intent);
                break;
            }
            case R.id.lytPsychology: {
                Intent intent = new Intent(this, DiaryListActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("customerUserType", clientProfile.getClientType());
                intent.putExtra("diaryType", "PSYCHOLOGY");
                startActivity(intent);
                break;
            }
            case R.id.medicalHistoryLayout: {
                Intent intent = new Intent(this, AddMedicalHistoryActivity.class);
                intent.putExtra("customerId", clientProfile.getCustomerUserId());
                intent.putExtra("MODE", "ADD");
                startActivity(intent);
                break;
            }
            case R.id.subscriptionsLayout_id: {
                Intent intent = new Intent(this, UserSubscriptionsActivity.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                startActivity(intent);
                break;
            }
            case R.id.testimonialsLayout_id: {
                Intent intent = new Intent(this, ClientTestimonials.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                intent.putExtra("screenType", "client");
                intent.putExtra("achievementType", "TRAN");
                intent.putExtra("clientType", clientProfile.getClientType());
                intent.putExtra("operation", "add");
                startActivity(intent);
                break;
            }
            // Live video runs as a chain: this confirm dialog, then the quality sheet, then
            // onQualitySelected starting the session, then startLiveResponse opening the call
            // screen.
            case R.id.videoCallLayout:
                CommonUtils.showCancelableConfirmDialog(this, "Once you start live video "
                        + getApplicationContext().getResources().getString(R.string.lbl_prefix_session)
                        + ", a notification will be sent to your "
                        + getApplicationContext().getResources().getString(R.string.lbl_prefix_clients) + " to join your "
                        + getApplicationContext().getResources().getString(R.string.lbl_prefix_session)
                        + ". Are you sure about starting a live video "
                        + getApplicationContext().getResources().getString(R.string.lbl_prefix_session)
                        + "? Click on yes button to proceed", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            VideoQualityBottomSheet.newInstance().show(getSupportFragmentManager(), "");
                        }
                    }
                }, true);
                break;
            case R.id.viewAppointmentsLayout: {
                Intent intent = new Intent(view.getContext(), AppointmentsListActivity.class);
                intent.putExtra("clientId", clientProfile.getCustomerUserId());
                intent.putExtra("custFirstName", clientProfile.getCustomerFirstName());
                intent.putExtra("custLastName", clientProfile.getCustomerLastName());
                startActivity(intent);
                break;
            }
            // Assessment opens detailed stats in assessment mode, with the body-part id from
            // AppApplication or a fixed fallback id when that is null.
            case R.id.viewAssessmentLayout: {
                Intent intent = new Intent(this, NewDetailedStatsActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("type", "TOTAL_CHECKINS");
                intent.putExtra("flowType", "ASSESSMENT");
                intent.putExtra("BodyPartsOnly", true);
                String bodyPartId = AppApplication.assessmentBodyPartId;
                intent.putExtra("bodyPartId", bodyPartId == null ? "299" : bodyPartId);
                intent.putExtra("clientType", clientProfile.getClientType());
                intent.putExtra("diaryType", "WORKOUT");
                startActivity(intent);
                break;
            }
            // The flag is checked again on tap, so the view does nothing if the flag was off even
            // though the view received the click.
            case R.id.viewCustomClientFormHistoryLayout:
                if (AppApplication.showCustomClientForm) {
                    Intent intent = new Intent(this, ViewClientCustomFormHistory.class);
                    intent.putExtra("customerUserId", clientProfile.getCustomerUserId());
                    intent.putExtra("clientType", clientProfile.getClientType());
                    startActivity(intent);
                }
                break;
            // Unless the physio or diary-list resource switch is "1", the detailed stats screen
            // opens in diary mode; otherwise the plain diary list opens.
            case R.id.viewDiaryLayout: {
                if (!getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1")
                        && !getResources().getString(R.string.SHOW_DIARY_LIST_SCREEN).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, NewDetailedStatsActivity.class);
                    intent.putExtra("customerUserId", clientId);
                    intent.putExtra("type", "TOTAL_CHECKINS");
                    intent.putExtra("flowType", "DIARY");
                    intent.putExtra("BodyPartsOnly", true);
                    intent.putExtra("screen", "wtAnalysis");
                    intent.putExtra("clientType", clientProfile.getClientType());
                    intent.putExtra("diaryType", "WORKOUT");
                    startActivity(intent);
                    break;
                }
                Intent intent = new Intent(this, DiaryListActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("customerUserType", clientProfile.getClientType());
                startActivity(intent);
                break;
            }
            // A custom form opens the form screen when AppApplication.customFormAvailable is true;
            // otherwise the standard customer information form opens.
            case R.id.viewParqFormLayout: {
                if (AppApplication.customFormAvailable) {
                    Intent intent = new Intent(this, YDLFormActivity.class);
                    intent.putExtra("customerUserId", clientProfile.getCustomerUserId());
                    intent.putExtra("clientType", clientProfile.getClientType());
                    startActivity(intent);
                    break;
                }
                Intent intent = new Intent(this, CustomerInformationFormActivity.class);
                intent.putExtra("customerUserId", clientProfile.getCustomerUserId());
                intent.putExtra("clientType", clientProfile.getClientType());
                startActivity(intent);
                break;
            }
            case R.id.viewPhysioFormLayout: {
                Intent intent = new Intent(this, PhysiotherapyAssessmentActivity.class);
                intent.putExtra("customerUserId", clientProfile.getCustomerUserId());
                startActivity(intent);
                break;
            }
            case R.id.viewWtPlanHistoryLayout: {
                Intent intent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                intent.putExtra("screenType", "history");
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE keeps the window's content out of screenshots and screen
        // recordings.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_new_client_profile);
        try {
            // Every lookup result is used without a null check; if an id is missing from the
            // layout, the first listener call throws and the catch below skips the rest of setup.
            coordinatorLayout = findViewById(R.id.mainContainer);
            appBarLayout = findViewById(R.id.appBarLayout);
            CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout_id);
            profileHeaderLayout = findViewById(R.id.profileHeaderLayout_id);
            profileImage = findViewById(R.id.imgClientProfilePic);
            editProfilePicIcon = findViewById(R.id.imgEditProfilePic);
            clientNameText = findViewById(R.id.clientNameText_id3);
            ageGenderText = findViewById(R.id.ageGenderText_id);
            levelGoalText = findViewById(R.id.levelGoalText_id);
            weightBmiText = findViewById(R.id.txtWeightAndBMI);
            memberIdText = findViewById(R.id.memberIdText_id);
            clientTypeText = findViewById(R.id.clientTypeText_id);
            ptFreeTrialText = findViewById(R.id.ptFreeTrialText_id);
            gymFreeTrialText = findViewById(R.id.gymFreeTrialText_id);
            weightDeviationText = findViewById(R.id.txtWeightLoss);
            appInstallStatusText = findViewById(R.id.appInstallStatusText_id);
            assignSubscriptionText = findViewById(R.id.assignSubscriptionText_id);
            toolbar = findViewById(R.id.toolbar_id3);
            backIcon = findViewById(R.id.backBtn);
            menuIcon = findViewById(R.id.imgMore);
            contactIcon = findViewById(R.id.imgPhone);
            toolbarTitleLayout = findViewById(R.id.toolbarTitleLayout_id);
            toolbarProfileImage = findViewById(R.id.imgHeaderClientPic);
            toolbarNameText = findViewById(R.id.toolbarNameText_id);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            profileDetailsLayout = findViewById(R.id.profileDetailsLayout_id);
            startLiveLayout = findViewById(R.id.videoCallLayout);
            optClientText = findViewById(R.id.txtOtherPTClientInfo);
            workoutCard = findViewById(R.id.workoutCard_id);
            workoutIcon = findViewById(R.id.imgMyWorkout);
            workoutTitleText = findViewById(R.id.workoutTitleText_id);
            workoutSubtitleText = findViewById(R.id.workoutSubtitleText_id);
            dietCard = findViewById(R.id.dietCard_id);
            dietIcon = findViewById(R.id.imgMyDiet);
            dietTitleText = findViewById(R.id.dietTitleText_id);
            dietSubtitleText = findViewById(R.id.dietSubtitleText_id);
            checkInCard = findViewById(R.id.checkInCard_id);
            checkInIcon = findViewById(R.id.imgClientCheckIn);
            checkInTitleText = findViewById(R.id.checkInTitleText_id);
            checkInSubtitleText = findViewById(R.id.checkInSubtitleText_id);
            personalTrainingCard = findViewById(R.id.personalTrainingCard_id);
            personalTrainingIcon = findViewById(R.id.imgPt);
            personalTrainingTitleText = findViewById(R.id.personalTrainingTitleText_id);
            personalTrainingSubtitleText = findViewById(R.id.personalTrainingSubtitleText_id);
            stepsCard = findViewById(R.id.stepsCard_id);
            stepsTitleText = findViewById(R.id.stepsTitleText_id);
            stepsTargetEditIcon = findViewById(R.id.imgAddStep);
            stepsProgressBar = findViewById(R.id.stepsProgressBar_id);
            todayStepsText = findViewById(R.id.txtStepCount);
            stepsTargetStatusText = findViewById(R.id.stepsTargetStatusText_id);
            yesterdayStepsText = findViewById(R.id.lblYesterdayStep);
            stepsIcon = findViewById(R.id.imgStepsInfo);
            waterIntakeCard = findViewById(R.id.waterIntakeCard_id);
            todayWaterIntakeText = findViewById(R.id.txtWaterIntakeCount);
            waterIntakeTitleText = findViewById(R.id.waterIntakeTitleText_id);
            waterIntakeIcon = findViewById(R.id.waterIntakeIcon_id);
            waterTargetEditIcon = findViewById(R.id.imgAddWaterIntakeTarget);
            waterTargetText = findViewById(R.id.waterTargetText_id);
            sleepTrackerCard = findViewById(R.id.sleepTrackerCard_id);
            sleepDurationText = findViewById(R.id.txtSleepCount);
            sleepTrackerTitleText = findViewById(R.id.sleepTrackerTitleText_id);
            performTaskCard = findViewById(R.id.performTaskCard_id);
            performTaskTitleText = findViewById(R.id.performTaskTitleText_id);
            additionalCard = findViewById(R.id.additionalCard_id);
            rewardPointsText = findViewById(R.id.txtReword);
            rewardPointsEditIcon = findViewById(R.id.imgAddRewordPoints);
            physiotherapyDiaryLayout = findViewById(R.id.lytPhysiotherapy);
            psychologyLayout = findViewById(R.id.lytPsychology);
            checkInStatsCard = findViewById(R.id.checkInStatsCard_id);
            checkInStatsTitleText = findViewById(R.id.checkInStatsTitleText_id);
            totalCheckInsText = findViewById(R.id.totalCheckInsText_id);
            totalCheckInsLabel = findViewById(R.id.totalCheckInsLabel_id);
            weightValueText = findViewById(R.id.txtWeight);
            weightLabelText = findViewById(R.id.lblWeight);
            heightValueText = findViewById(R.id.heightValueText_id);
            heightLabelText = findViewById(R.id.appStarHeightDummy_id);
            bmiLayout = findViewById(R.id.bmiLayout);
            bmiValueText = findViewById(R.id.bmiValueText_id);
            bmiLabelText = findViewById(R.id.bmiLabelText_id);
            bodyFatLayout = findViewById(R.id.bodyFatLayout);
            bodyFatValueText = findViewById(R.id.bodyFatValueText_id);
            bodyFatLabelText = findViewById(R.id.bodyFatLabelText_id);
            levelValueText = findViewById(R.id.levelValueText_id);
            levelLabelText = findViewById(R.id.levelLabelText_id);
            goalValueText = findViewById(R.id.settings_batches_text);
            goalLabelText = findViewById(R.id.goalLabelText_id);
            activityLevelValueText = findViewById(R.id.activityLevelValueText_id);
            activityLevelLabelText = findViewById(R.id.activityLevelLabelText_id);
            excessWeightValueText = findViewById(R.id.excessWeightValueText_id);
            excessWeightLabelText = findViewById(R.id.excessWeightLabelText_id);
            analysisLayout = findViewById(R.id.analysisLayout);
            analysisTitleText = findViewById(R.id.analysisTitleText_id);
            analysisRecyclerView = findViewById(R.id.analysisRv);
            customFormLayout = findViewById(R.id.viewParqFormLayout);
            customFormText = findViewById(R.id.customFormText_id);
            customFormHistoryLayout = findViewById(R.id.viewCustomClientFormHistoryLayout);
            customFormHistoryText = findViewById(R.id.customFormHistoryText_id);
            physiotherapyLayout = findViewById(R.id.viewPhysioFormLayout);
            physiotherapyText = findViewById(R.id.physiotherapyText_id);
            performTaskLayout = findViewById(R.id.performTaskLayout_id);
            performTaskText = findViewById(R.id.performTaskText_id);
            performanceLayout = findViewById(R.id.ViewPerformanceLayout);
            performanceText = findViewById(R.id.performanceText_id);
            fitnessToolsLayout = findViewById(R.id.calculateFitnessLayout);
            fitnessToolsText = findViewById(R.id.fitnessToolsText_id);
            measurementsLayout = findViewById(R.id.viewMeasurementLayout);
            measurementsText = findViewById(R.id.measurementsText_id);
            testimonialsLayout = findViewById(R.id.testimonialsLayout_id);
            testimonialsText = findViewById(R.id.testimonialsText_id);
            medicalHistoryLayout = findViewById(R.id.medicalHistoryLayout);
            medicalHistoryText = findViewById(R.id.medicalHistoryText_id);
            subscriptionsLayout = findViewById(R.id.subscriptionsLayout_id);
            subscriptionsText = findViewById(R.id.subscriptionsText_id);
            appointmentsLayout = findViewById(R.id.viewAppointmentsLayout);
            appointmentsText = findViewById(R.id.appointmentsText_id);
            workoutDiaryLayout = findViewById(R.id.viewDiaryLayout);
            workoutDiaryText = findViewById(R.id.workoutDiaryText_id);
            assessmentLayout = findViewById(R.id.viewAssessmentLayout);
            assessmentText = findViewById(R.id.assessmentText_id);
            workoutHistoryLayout = findViewById(R.id.viewWtPlanHistoryLayout);
            workoutHistoryText = findViewById(R.id.lblWtPlanHistoryLayout);
            consultationNotesLayout = findViewById(R.id.lytClientNotes);
            consultationNotesText = findViewById(R.id.consultationNotesText_id);
            statsExtraLayout = findViewById(R.id.heightLayout);
            statsExtraIconLayout = findViewById(R.id.goalLevelLayout);
            statsExtraDivider = findViewById(R.id.heightDiv);
            statsExtraIcon = findViewById(R.id.goalLevelDiv);
            statsRowLayout = findViewById(R.id.weightHeightLayout);
            bodyStatsExtraLayout = findViewById(R.id.excessWeightLayout);
            bodyStatsRowLayout = findViewById(R.id.bmiBodyFatSumLayout);
            bodyStatsExtraDivider = findViewById(R.id.excessWeightDiv);
            followUpsLayout = findViewById(R.id.lytFollowUps);
            chatButton = findViewById(R.id.chatButton_id);
            chatButtonLayout = findViewById(R.id.chatButtonLayout_id);
            chatCountText = findViewById(R.id.chatCountText_id);
            editProfilePicIcon.setOnClickListener(this);
            backIcon.setOnClickListener(this);
            menuIcon.setOnClickListener(this);
            startLiveLayout.setOnClickListener(this);
            workoutCard.setOnClickListener(this);
            dietCard.setOnClickListener(this);
            checkInCard.setOnClickListener(this);
            personalTrainingCard.setOnClickListener(this);
            stepsTargetEditIcon.setOnClickListener(this);
            stepsIcon.setOnClickListener(this);
            additionalCard.setOnClickListener(this);
            rewardPointsEditIcon.setOnClickListener(this);
            waterIntakeCard.setOnClickListener(this);
            waterIntakeIcon.setOnClickListener(this);
            performTaskCard.setOnClickListener(this);
            bmiLayout.setOnClickListener(this);
            bodyFatLayout.setOnClickListener(this);
            customFormLayout.setOnClickListener(this);
            customFormHistoryLayout.setOnClickListener(this);
            physiotherapyLayout.setOnClickListener(this);
            performTaskLayout.setOnClickListener(this);
            performanceLayout.setOnClickListener(this);
            fitnessToolsLayout.setOnClickListener(this);
            measurementsLayout.setOnClickListener(this);
            testimonialsLayout.setOnClickListener(this);
            medicalHistoryLayout.setOnClickListener(this);
            subscriptionsLayout.setOnClickListener(this);
            workoutDiaryLayout.setOnClickListener(this);
            assessmentLayout.setOnClickListener(this);
            workoutHistoryLayout.setOnClickListener(this);
            appointmentsLayout.setOnClickListener(this);
            consultationNotesLayout.setOnClickListener(this);
            consultationNotesText.setOnClickListener(this);
            stepsCard.setOnClickListener(this);
            waterTargetEditIcon.setOnClickListener(this);
            sleepTrackerCard.setOnClickListener(this);
            contactIcon.setOnClickListener(this);
            assignSubscriptionText.setOnClickListener(this);
            chatButton.setOnClickListener(this);
            followUpsLayout.setOnClickListener(this);
            physiotherapyDiaryLayout.setOnClickListener(this);
            psychologyLayout.setOnClickListener(this);

            // Registers the toolbar as the action bar; the toolbar field is looked up a second
            // time here.
            setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar_id3));

            // Header, details, appointments, contact icon and follow-ups stay hidden until
            // populateProfile decides on them from the loaded profile.
            CommonUtils.hideViews(toolbarTitleLayout, profileHeaderLayout, profileDetailsLayout, appointmentsLayout,
                    contactIcon, followUpsLayout);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    NewClientProfileActivity activity = NewClientProfileActivity.this;
                    // Collapsed only when |offset| equals the full scroll range, e.g. range 420
                    // and offset -420. Any smaller offset counts as expanded, which hides the
                    // toolbar name and photo and switches the icons to another tint.
                    if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                        // COLLAPSED
                        CommonUtils.showViews(activity.toolbarTitleLayout);
                        activity.backIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.icon_dark)));
                        activity.menuIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.icon_dark)));
                        activity.contactIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.set_saved_tint)));
                    } else {
                        // EXPANDED
                        CommonUtils.hideViews(activity.toolbarTitleLayout);
                        activity.backIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.calendar_mark)));
                        activity.menuIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.calendar_mark)));
                        activity.contactIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.calendar_mark)));
                    }
                }
            });

            // clientId is set only when the extra is present; without it every request is sent
            // with an empty id.
            if (getIntent().getStringExtra("clientUserId") != null) {
                clientId = getIntent().getStringExtra("clientUserId");
            }
            if (getIntent().getStringExtra("clientMember") != null) {
                getIntent().getStringExtra("clientMember");
            }
            if (getIntent().getStringExtra("clientCheckIn") != null) {
                getIntent().getStringExtra("clientCheckIn");
            }

            // The short unit labels set here are replaced by populateProfile whenever the profile
            // has a weight or height.
            if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs")) {
                weightLabelText.setText("Weight");
            }

            if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("cm")) {
                heightLabelText.setText("Height");
            }

            // The share-link prompt is requested by the caller through this extra; populateProfile
            // consumes it once.
            showAppLinkDialog = getIntent().getBooleanExtra("showSendAppLink", false);

            // Set progress
            Drawable progressDrawable = getResources().getDrawable(R.drawable.steps_progress_drawable);
            // The bar runs from 0 to 100 with the secondary progress full as the track. The
            // default maximum is already 100, so setting progress before setMax does not clip it.
            stepsProgressBar.setProgress(0);
            stepsProgressBar.setSecondaryProgress(100);
            stepsProgressBar.setMax(100);
            stepsProgressBar.setProgressDrawable(progressDrawable);

            bindLabels();
            // The chat button row starts hidden; nothing in this class shows it again.
            CommonUtils.hideViews(chatButtonLayout);
            // Assessment visibility is decided once here, not per profile load.
            if (AppApplication.showAssessment)
                CommonUtils.showViews(assessmentLayout);
            else
                CommonUtils.hideViews(assessmentLayout);
            // One specific package name hides the physiotherapy and psychology diary rows.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.superwellnesscoach")) {
                CommonUtils.hideViews(physiotherapyDiaryLayout, psychologyLayout);
            }
        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing, so it does not outlive the activity's
        // window.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // EventBus delivers every ErrorResponse to all registered subscribers; the class-name
        // check keeps only errors meant for this activity. RETRY repeats the pending action for
        // the same client.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(coordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewClientProfileActivity activity = NewClientProfileActivity.this;
                    activity.fetchClientData(activity.clientId, activity.pendingAction);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the storage request made in onActivityResult: it crops pendingImageUri when the
        // first result is granted. A denial, an empty result array from a cancelled request, or no
        // pending URI shows a cancellation toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            Uri uri = pendingImageUri;
            if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop(uri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so changes made on child screens appear. onStart
        // runs before onResume, so the bus subscriber is already registered when the result
        // arrives.
        fetchClientData(clientId, pendingAction);
    }

    public void onSelectImageClick(View view) {
        // Opens a chooser of image sources; the pick comes back to onActivityResult under
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        startActivityForResult(CropImage.getPickImageChooserIntent(this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the visible lifecycle; together with onStop, this means results
        // posted while the activity is stopped are not delivered here, and onResume reloads
        // anyway.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientsProfileDO value) {
        CommonUtils.dismissProgress(this);
        try {
            clientProfile = value;
            populateProfile();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void startLiveResponse(StartLiveDO startLive) {
        // Builds the video-call intent from the session response and adds the quality picked
        // earlier in onQualitySelected.
        CommonUtils.showProgress(this);
        pendingIntent = new Intent(this, VideoCallInitiatorActivity.class);
        pendingIntent.putExtra("roomName", startLive.getRoomName());
        pendingIntent.putExtra("subject", startLive.getSubject());
        pendingIntent.putExtra("liveSessionId", startLive.getSessionId());
        pendingIntent.putExtra("videoQuality", videoQuality);
        pendingIntent.putExtra("jwtToken", startLive.getJwtToken());
        pendingIntent.putExtra("apiKeyJitsi", startLive.getApiKeyJitsi());
        pendingIntent.putExtra("isPaidJitsi", startLive.getIsPaidJitsi());
        pendingIntent.putExtra("jitsiDomain", startLive.getJitsiDomain());
        startActivity(pendingIntent);
    }

    /**
     * Stores the submitted target before sending it, so a retry from onError can send the same
     * value again.
     */
    @Override
    public void onWaterTargetSubmitted(String target) {
        try {
            waterTarget = target;
            updateWaterIntakeTarget();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onQualitySelected(String quality) {
        try {
            // A null or empty choice falls back to "480". The session type is "One to One" for
            // this clientId, stamped with the current time.
            if (quality != null && !quality.equalsIgnoreCase("")) {
                this.videoQuality = quality;
            } else {
                this.videoQuality = "480";
            }
            String timestamp = CommonUtils.currentTimestampString();
            new TrainerBO(this).startLiveSession("One to One", clientId, "", timestamp, trainerUserId);
            CommonUtils.showProgress(this);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(String status) {
        CommonUtils.dismissProgress(this);
        if (status.equals("OK")) {
            fetchClientData(clientId, "");
            CommonUtils.showMessageToast(this, "Client profile has been updated!");
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckInDO value) {
        CommonUtils.dismissProgress(this);
        try {
            int count = checkInCount + 1;
            checkInCount = count;
            if (count > 0) {
                totalCheckInsText.setText(String.valueOf(count));
            } else {
                totalCheckInsText.setText("0");
            }
            AppApplication.checkedInId = value.getCheckedInId();
            isCheckedIn = true;
            AppApplication.isCheckedIn = AppApplication.flagS = true;
            checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_out));
            checkInTitleText.setText("CHECK OUT");
            checkInSubtitleText.setText("Click to check-out your client");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckOutDO value) {
        CommonUtils.dismissProgress(this);
        try {
            if (value.getIsCheckedIn().equalsIgnoreCase("0")) {
                AppApplication.checkedInId = "";
                isCheckedIn = false;
                AppApplication.isCheckedIn = AppApplication.flagS = false;
            }
            checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_in));
            checkInTitleText.setText("CHECK IN");
            checkInSubtitleText.setText("Click to check-in your client");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO value) {
        CommonUtils.dismissProgress(this);
        fetchClientData(clientId, pendingAction);
    }

    /**
     * The remaining callbacks from the implemented interfaces have empty bodies; this screen
     * ignores those events.
     */
    @Override
    public void onResendRequested(boolean allow) {
    }

    @Override
    public void onVerificationSubmitted(String email, String password) {
    }

    @Override
    public void onWaterIntakeTracked(WaterIntakeTrackerDO waterIntakeTrackerDO) {
    }

    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {
    }

    @Override
    public void onWaterIntakeLogged(BaseResponseDO base) {
    }

    @Override
    public void onClientEdited(BaseResponseDO base) {
    }

    @Override
    public void onExpiringPlansLoaded(ExpiringPlanClientListDO expiringPlanClientListDO) {
    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetailsDO) {
    }

    @Override
    public void onCancelRequested(boolean cancel) {
    }

    @Override
    public void onPhysioFormSaved(BaseResponseDO value) {
    }
}
