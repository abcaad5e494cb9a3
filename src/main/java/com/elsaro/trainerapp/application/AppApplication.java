/*
 * Holds process-wide state for the app as static fields: feature flags and URLs read from a stored
 * checklist, flags and post changes handed between screens, and the app's foreground or background
 * state. At start, onCreate sets up Firebase, picks the API base URL by package name, parses the
 * stored checklist with Gson and passes it to applyChecklist. applyChecklist reads string
 * resources through appContext, so appContext must be assigned before it runs. uploadExerciseVideo
 * starts a custom exercise upload through TrainerWorkoutBo; onProgress, onUploadFinished and
 * onUploadError then report through the UploadNotifier it created and through the screen held in
 * uploadListener. Activity pause and resume callbacks, together with BackgroundBroadcaster,
 * debounce screen changes into single foreground and background broadcasts.
 */
package com.elsaro.trainerapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.ProgressRequestBody;
import com.elsaro.trainerapp.libraries.UploadNotifier;
import com.elsaro.trainerapp.model.home.CheckList;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;
import com.elsaro.trainerapp.viewmodel.diary.bo.DiaryService;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * Receives upload progress from the ProgressRequestBody built in uploadExerciseVideo, and is set
 * as the host of the TrainerWorkoutBo that the same method creates.
 */
public class AppApplication extends Application implements ProgressRequestBody.UploadProgressListener, TrainerWorkoutBo.ViewHost, DiaryService.AddDiaryListener {

    /**
     * Replaced on each uploadExerciseVideo call and null until the first one; onProgress,
     * onUploadFinished and onUploadError all use it.
     */
    public UploadNotifier uploadNotifier;
    /**
     * exerciseName holds the name of the upload in progress: uploadExerciseVideo sets it, and
     * onUploadFinished and onUploadError reset it to "".
     */
    public static String packageName, exerciseName = "";
    /**
     * False only when the package name is the dev package, using the same test that picks the API
     * base URL.
     */
    public static boolean isLiveBuild;
    public static String faqUrl;
    public static String helpUrl;
    public static String feedbackUrl;
    public static String termsUrl;
    public static String privacyUrl;
    public static String supportPhone;
    public static String supportEmail;
    public static int stateCode = 1;
    /**
     * The application context, assigned in onCreate; the toasts and the resource fallbacks in
     * applyChecklist go through it.
     */
    public static Context appContext;

    // upload progress listener
    public UploadListener uploadListener;
    /**
     * Set once in onCreate from the package name, always ending in the versioned API path.
     */
    public static String apiBaseUrl = "";

    /**
     * applyChecklist reassigns every flag in this list when it gets a non-null checklist, so the
     * true defaults only hold while no checklist has been applied.
     */
    public static boolean WOPlanAllowed, communityAllowed, autoCheckinAllowed = true, addClientAllowed = true, showDietModule = true, showWorkoutModule = true, multiGymAllowed = true,
            gymMemberSubscriptionAllowed, gymMemberAllowed, videoCallAllowed = true, viewParqForm, dietPlanAllowed, weightTrainingAllowed = true, cardioAllowed = true, ptPaymentHistoryAllowed,
            qrTabAllowed, clientSubscriptionAllowed, physioFormAllowed = true, onlineTrainingAppEnabled, runningEnabled, chatAllowed, autoPaid, customFormAvailable;
    /**
     * Default limit of 3 minutes (180 seconds); applyChecklist replaces it with the checklist's
     * minutes times 60.
     */
    public static int maxExerciseVideoSeconds = 3 * 60;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the Application; the
     * background task below runs there.
     */
    public Handler handler = new Handler();
    /**
     * The BackgroundBroadcaster posted by the latest activity pause; onActivityResumed removes it
     * and sets it back to null.
     */
    public Runnable mPendingBackgroundTask;
    //App-Lifecycle
    //0 = background ,1 = foreground
    public static int APPSTATE = -1;

    /**
     * applyChecklist resets this to "" whenever the checklist has no video server URL.
     */
    public static String videoServerUrl = "";
    public static String dropBoxLink = "";
    public static boolean isShowAppointmentsInClientProfile, isChallengeLevelWhileAddingSubscription, isCanCalculateFitnessProfile;

    public static boolean canUploadVideo, showDiary, showAssessment, showPtTab, showClientNotes, showExerciseVolumeGraph, showWaterIntake;
    public static boolean showCustomClientForm;
    public static boolean showExpiredPlan;
    public static boolean showAddTransformationButton;
    public static boolean showStepCounter;
    public static boolean showSleepTracker;

    public static boolean showDietPlanCardInHomePage = true;
    public static boolean showLeaveFeature = true;
    public static boolean canAssignRewardPoints;
    public static boolean canAssignSubscription;
    public static boolean canEditClientProfile;

    /**
     * Used when the checklist gives no body part id; applyChecklist restores it after a null
     * value.
     */
    public static String assessmentBodyPartId = "299";

    public static boolean postUploadInProgress;

    public static boolean canAddNotes;

    public static boolean targetedDiaryData;
    public static boolean uploadInProgress;

    public static boolean showAdminDashboardBtn, showTrainerDashboardBtn, autoCheckin, trainerLandingPage, physicianNotesEnabled, psychologistNotesEnabled, showFollowUps, showCaloriesBreakdown;
    public static String trainerId = "0";
    public static String uploadVideoOrder = "0";
    public static String trainerLandingPageUrl = "", trainerDashboardBtnLabel = "", adminDashboardUrl = "", adminDashboardBtnLabel = "", trainerDashboardUrl = "";

    public static String checkedInId = "";

    /**
     * applyChecklist only overwrites this with a non-empty value, so a null or empty checklist
     * entry keeps whatever was there before.
     */
    public static String dropBoxAccessToken = "";

    /** Screen state handed between screens. */
    public static boolean flagS, flagT, flagV, membershipChanged, isCheckedIn, isSessionActive, refreshTrainerProfile;
    public static String checkInId = "";
    public static boolean canEditLogs = true, logEnabled = true, preventScreenCapture, showAdditionalCard = true, showGenderOption = true;
    /** A post changed on a detail or comments screen, applied to the list screens in onResume. */
    public static String updatedPostId = "", updatedPostPosition = "", updatedPostAction = "", updatedPostLiked = "",
            updatedLikesCount = "", updatedCommentsCount = "", updatedCommentId = "";


    /**
     * Shows the percentage as text in the notification and forwards it to the listening screen.
     * uploadListener is cast to ShowCustomExerciseActivity here, so only an instance of that
     * activity may be stored in it.
     */
    @Override
    public void onProgress(int progress) {
        uploadNotifier.showProgress("" + progress);
        if (uploadListener != null) {
            ((ShowCustomExerciseActivity) uploadListener).doPublish(progress);
        }
    }

    /**
     * Closes the progress dialog and shows the saved-diary toast, both through appContext rather
     * than through an activity.
     */
    @Override
    public void onDiaryAddedBroadcast(BaseResponseDO result) {
        CommonUtils.dismissProgress(appContext);
        CommonUtils.showMessageToast(appContext, getResources().getString(R.string.toast_diary_saved_description));
    }

    /**
     * Marker interface with no methods; the upload callbacks reach the screen by casting the
     * listener to ShowCustomExerciseActivity.
     */
    public interface UploadListener {

    }

    /**
     * Builds the completion message while exerciseName still holds the uploaded name, then clears
     * it last, so the next upload starts with an empty name.
     */
    public void onUploadFinished() {
        uploadNotifier.uploadComplete("Your custom exercise " + exerciseName + "'s video has been uploaded and saved");
        CommonUtils.showMessageToast(appContext, "Your custom exercise has been added successfully");
        // The event is built from a fixed JSON literal with RecordId "1", not from the server
        // reply, so EventBus subscribers get the same id after every upload.
        IdResponseDO idResponse = new Gson().fromJson("{\"RecordId\":\"1\"}", IdResponseDO.class);
        EventBus.getDefault().post(idResponse);
        if (uploadListener != null) {
            ((ShowCustomExerciseActivity) uploadListener).hideBottomLayout();
        }
        exerciseName = "";
    }

    /**
     * Resets the name, shows a failed notification and an error toast, then hides the upload
     * layout on the listening screen, if one is set.
     */
    public void onUploadError() {
        exerciseName = "";
        uploadNotifier.showFailure();
        CommonUtils.showErrorToast(appContext, "Failed to upload the exercise with video. This can be due to network fluctuation. Please try again in sometime. If the issues still persists, please contact your sales representative");
        if (uploadListener != null) {
            ((ShowCustomExerciseActivity) uploadListener).hideBottomLayout();
        }
    }

    /**
     * Wraps the file at videoPath in a ProgressRequestBody so that writing its bytes calls
     * onProgress, sends it with the exercise fields through TrainerWorkoutBo, then creates the
     * notifier and records the name. Any exception, including one from building the request, is
     * only logged, and the notifier and name are then left unchanged.
     */
    public void uploadExerciseVideo(String exerciseName, String exerciseId, String description, String equipments, String bodyParts, String muscles, String type, String tutorialText, String isCustom, String gymId, String trainerId, String videoPath, String commentary, String trainerOrGymMember, String fileName) {
        try {
            File file = new File(videoPath);
            // Progress from this body is reported back to this class through onProgress.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "video/*", this);
            // The server receives the video as the multipart part "ExerciseVideo", under the
            // file's own name.
            MultipartBody.Part body1 = MultipartBody.Part.createFormData("ExerciseVideo", file.getName(), progressRequestBody);
            TrainerWorkoutBo bo = new TrainerWorkoutBo(appContext);
            bo.setHost(this);
            bo.addCustomExercise(exerciseName, exerciseId, description, equipments, bodyParts, muscles, type, tutorialText, isCustom, gymId, trainerId, commentary, trainerOrGymMember, body1, fileName);
            // Tapping the upload notification opens SplashScreenActivity with the "Link" extra set
            // to "CUSTOM_EXERCISE".
            Intent notifyIntent = new Intent(this, SplashScreenActivity.class);
            notifyIntent.putExtra("Link", "CUSTOM_EXERCISE");
            uploadNotifier = new UploadNotifier(this, exerciseName, notifyIntent);
            // The class prefix is needed because the exerciseName parameter shadows the static
            // field.
            AppApplication.exerciseName = exerciseName;
        } catch (Exception e) {
            AppLog.logError("In App class upload error" + e.getLocalizedMessage());
        }
    }

    /** Sets the feature flags from the checklist (stored at start, fetched again by the home). */
    public static void applyChecklist(CheckList checkListData) {
        // A null checklist, as Gson gives for a missing stored value, changes nothing, and every
        // field keeps its current value.
        if (checkListData != null) {
            // These flags are true only for the exact string "1": "1" gives true, while null, "",
            // "0" or "true" give false.
            communityAllowed = checkListData.getIsCommunityAllowed() != null && checkListData.getIsCommunityAllowed().equals("1");
            WOPlanAllowed = checkListData.getIsWOPlanAllowed() != null && checkListData.getIsWOPlanAllowed().equals("1");
            dietPlanAllowed = checkListData.getIsDietPlanAllowed() != null && checkListData.getIsDietPlanAllowed().equals("1");
            qrTabAllowed = checkListData.getIsQRTabAllowed() != null && checkListData.getIsQRTabAllowed().equals("1");
            gymMemberAllowed = checkListData.getGymMemberAllowed() != null && checkListData.getGymMemberAllowed().equals("1");
            gymMemberSubscriptionAllowed = checkListData.getGymMemberSubscriptionAllowed() != null && checkListData.getGymMemberSubscriptionAllowed().equals("1");
            clientSubscriptionAllowed = checkListData.getClientSubscriptionAllowed() != null && checkListData.getClientSubscriptionAllowed().equals("1");
            weightTrainingAllowed = checkListData.getIsWeightTrainingAllowed() != null && checkListData.getIsWeightTrainingAllowed().equals("1");
            cardioAllowed = checkListData.getIsCardioAllowed() != null && checkListData.getIsCardioAllowed().equals("1");
            ptPaymentHistoryAllowed = checkListData.getPtPaymentHistory() != null && checkListData.getPtPaymentHistory().equals("1");
            viewParqForm = checkListData.getViewParqForm() != null && checkListData.getViewParqForm().equals("1");
            autoCheckinAllowed = checkListData.getCanTrainerAutoCheckin() != null && checkListData.getCanTrainerAutoCheckin().equals("1");
            addClientAllowed = checkListData.getCanAddClient() != null && checkListData.getCanAddClient().equals("1");
            showDietModule = checkListData.getShowDietModule() != null && checkListData.getShowDietModule().equals("1");
            showWorkoutModule = checkListData.getShowWorkoutModule() != null && checkListData.getShowWorkoutModule().equals("1");
            multiGymAllowed = checkListData.getMultiGym() != null && checkListData.getMultiGym().equals("1");
            videoCallAllowed = checkListData.getCanVideoCall() != null && checkListData.getCanVideoCall().equals("1");
            physioFormAllowed = checkListData.getCanViewPhysioForm() != null && checkListData.getCanViewPhysioForm().equals("1");
            onlineTrainingAppEnabled = checkListData.getIsOnlineTrainingApp() != null && checkListData.getIsOnlineTrainingApp().equals("1");
            chatAllowed = checkListData.getCanChat() != null && checkListData.getCanChat().equals("1");
            runningEnabled = checkListData.getIsRunning() != null && checkListData.getIsRunning().equals("1");
            customFormAvailable = checkListData.getIsCustomFormAvailable() != null && checkListData.getIsCustomFormAvailable().equals("1");
            canUploadVideo = checkListData.getCanUploadVideo() != null && checkListData.getCanUploadVideo().equals("1");
            showDiary = checkListData.getShowDiary() != null && checkListData.getShowDiary().equals("1");
            showAssessment = checkListData.getShowAssessment() != null && checkListData.getShowAssessment().equals("1");
            showClientNotes = checkListData.getShowClientNotes() != null && checkListData.getShowClientNotes().equals("1");
            showPtTab = checkListData.getIsPTTabAllowed() != null && checkListData.getIsPTTabAllowed().equals("1");
            showExerciseVolumeGraph = checkListData.getShowExerciseVolumeGraph() != null && checkListData.getShowExerciseVolumeGraph().equals("1");
            // May assign null here; the check further down puts back "299" in that case.
            assessmentBodyPartId = checkListData.getAssessmentBodyPartId();
            showWaterIntake = checkListData.getShowWaterIntake() != null && checkListData.getShowWaterIntake().equals("1");
            showAdminDashboardBtn = checkListData.getShowAdminDashboardBtn() != null && checkListData.getShowAdminDashboardBtn().equals("1");
            showTrainerDashboardBtn = checkListData.getShowTrainerDashboardBtn() != null && checkListData.getShowTrainerDashboardBtn().equals("1");
            showExpiredPlan = checkListData.getShowExpiredPlan() != null && checkListData.getShowExpiredPlan().equals("1");
            showSleepTracker = checkListData.getShowSleepTracker() != null && checkListData.getShowSleepTracker().equals("1");
            showCustomClientForm = checkListData.getShowCustomClientForm() != null && checkListData.getShowCustomClientForm().equals("1");
            if (checkListData.getShowAddTransformationButton() != null && checkListData.getShowAddTransformationButton().equalsIgnoreCase("1")) {
                showAddTransformationButton = true;
            } else {
                showAddTransformationButton = false;
            }
            // Flags with a resource fallback follow this pattern: a server value that is present
            // decides, even "0", and the string resource decides only when the value is null. For
            // example, "0" gives false even if the resource is "1".
            if (checkListData.getShowStepCounter() != null) {
                showStepCounter = checkListData.getShowStepCounter() != null && checkListData.getShowStepCounter().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_showstepcounter).equalsIgnoreCase("1")) {
                    showStepCounter = true;
                } else {
                    showStepCounter = false;
                }
            }
            if (checkListData.getCanViewAppointmentsInClientProfile() != null) {
                isShowAppointmentsInClientProfile = checkListData.getCanViewAppointmentsInClientProfile() != null && checkListData.getCanViewAppointmentsInClientProfile().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_showappointments).equalsIgnoreCase("1")) {
                    isShowAppointmentsInClientProfile = true;
                } else {
                    isShowAppointmentsInClientProfile = false;
                }
            }
            if (checkListData.getChallengeLevelWhileAddingSubscription() != null) {
                isChallengeLevelWhileAddingSubscription = checkListData.getChallengeLevelWhileAddingSubscription() != null && checkListData.getChallengeLevelWhileAddingSubscription().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_challengelevelsubs).equalsIgnoreCase("1")) {
                    isChallengeLevelWhileAddingSubscription = true;
                } else {
                    isChallengeLevelWhileAddingSubscription = false;
                }
            }
            if (checkListData.getCanCalculateFitnessProfile() != null) {
                isCanCalculateFitnessProfile = checkListData.getCanCalculateFitnessProfile() != null && checkListData.getCanCalculateFitnessProfile().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_fitnessprofilecalc).equalsIgnoreCase("1")) {
                    isCanCalculateFitnessProfile = true;
                } else {
                    isCanCalculateFitnessProfile = false;
                }
            }
            if (checkListData.getCanEditClientProfile() != null) {
                canEditClientProfile = checkListData.getCanEditClientProfile() != null && checkListData.getCanEditClientProfile().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_clientprofileedit).equalsIgnoreCase("1")) {
                    canEditClientProfile = true;
                } else {
                    canEditClientProfile = false;
                }
            }
            if (checkListData.getShowMyDietPlanCardInHomePage() != null) {
                showDietPlanCardInHomePage = checkListData.getShowMyDietPlanCardInHomePage() != null && checkListData.getShowMyDietPlanCardInHomePage().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_showmydietplancardinhomepage).equalsIgnoreCase("1")) {
                    showDietPlanCardInHomePage = true;
                } else {
                    showDietPlanCardInHomePage = false;
                }
            }
            if (checkListData.getShowLeaveFeature() != null) {
                showLeaveFeature = checkListData.getShowLeaveFeature() != null && checkListData.getShowLeaveFeature().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_leavefeaturetrainer).equalsIgnoreCase("1")) {
                    showLeaveFeature = true;
                } else {
                    showLeaveFeature = false;
                }
            }
            // No resource fallback for this flag, so a null value gives false.
            canAssignRewardPoints = checkListData.getCanAssignRewardPoints() != null && checkListData.getCanAssignRewardPoints().equals("1");
            if (checkListData.getCanAssignSubscription() != null) {
                canAssignSubscription = checkListData.getCanAssignSubscription() != null && checkListData.getCanAssignSubscription().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_assignsubscriptionpoints).equalsIgnoreCase("1")) {
                    canAssignSubscription = true;
                } else {
                    canAssignSubscription = false;
                }
            }
            if (checkListData.getDropBoxAccessToken() != null && !checkListData.getDropBoxAccessToken().equalsIgnoreCase("")) {
                dropBoxAccessToken = checkListData.getDropBoxAccessToken();
            }
            // Undoes a null assignment made above, restoring the default body part id.
            if (checkListData.getAssessmentBodyPartId() == null) {
                assessmentBodyPartId = "299";
            }


            // Unlike the access token, a missing value here clears the previous URL to "".
            if (checkListData.getVideoServerUrl() != null && !checkListData.getVideoServerUrl().equalsIgnoreCase("")) {
                videoServerUrl = checkListData.getVideoServerUrl();
            } else {
                videoServerUrl = "";
            }

            // Labels and dashboard URLs fall back to string resources when the checklist value is
            // null or empty, so they are never left empty because the server gave nothing.
            if (checkListData.getAdminDashboardBtnLabel() != null && !checkListData.getAdminDashboardBtnLabel().equalsIgnoreCase("")) {
                adminDashboardBtnLabel = checkListData.getAdminDashboardBtnLabel();
            } else {
                adminDashboardBtnLabel = appContext.getResources().getString(R.string.admindashboard_btn);
            }
            if (checkListData.getAdminDashboardURL() != null && !checkListData.getAdminDashboardURL().equalsIgnoreCase("")) {
                adminDashboardUrl = checkListData.getAdminDashboardURL();
            } else {
                adminDashboardUrl = appContext.getResources().getString(R.string.admin_dashboard_url);
            }
            if (checkListData.getTrainerDashboardBtnLabel() != null && !checkListData.getTrainerDashboardBtnLabel().equalsIgnoreCase("")) {
                trainerDashboardBtnLabel = checkListData.getTrainerDashboardBtnLabel();
            } else {
                trainerDashboardBtnLabel = appContext.getResources().getString(R.string.trainerdashboard_btn);
            }
            if (checkListData.getTrainerDashboardURL() != null && !checkListData.getTrainerDashboardURL().equalsIgnoreCase("")) {
                trainerDashboardUrl = checkListData.getTrainerDashboardURL();
            } else {
                trainerDashboardUrl = appContext.getResources().getString(R.string.trainer_dashboard_url);
            }

            if (checkListData.getIsAutoPaid() != null) {
                autoPaid = checkListData.getIsAutoPaid() != null && checkListData.getIsAutoPaid().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_autopaid).equalsIgnoreCase("1")) {
                    autoPaid = true;
                } else {
                    autoPaid = false;
                }
            }
            if (checkListData.getShowFollowUps() != null) {
                showFollowUps = checkListData.getShowFollowUps() != null && checkListData.getShowFollowUps().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_followups).equalsIgnoreCase("1")) {
                    showFollowUps = true;
                } else {
                    showFollowUps = false;
                }
            }
            if (checkListData.getShowCaloriesBreakdown() != null) {
                showCaloriesBreakdown = checkListData.getShowCaloriesBreakdown() != null && checkListData.getShowCaloriesBreakdown().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_showcaloriebreakdown).equalsIgnoreCase("1")) {
                    showCaloriesBreakdown = true;
                } else {
                    showCaloriesBreakdown = false;
                }
            }
            if (checkListData.getIsTrainerLandingPage() != null) {
                trainerLandingPage = checkListData.getIsTrainerLandingPage() != null && checkListData.getIsTrainerLandingPage().equalsIgnoreCase("1");
            } else {
                if (appContext.getResources().getString(R.string.checklist_showtrainerlandingpage).equalsIgnoreCase("1")) {
                    trainerLandingPage = true;
                } else {
                    trainerLandingPage = false;
                }
            }
            if (checkListData.getTrainerLandingPageURL() != null && !checkListData.getTrainerLandingPageURL().equalsIgnoreCase("")) {
                trainerLandingPageUrl = checkListData.getTrainerLandingPageURL();
            } else {
                trainerLandingPageUrl = appContext.getResources().getString(R.string.trainer_landingpage_url);
            }

            // the note flags are evaluated and their results stored
            if (checkListData.getShowPhysiotherapyNote() != null) {
                if (checkListData.getShowPhysiotherapyNote() != null) {
                    // The physician notes flag is read from the physiotherapy note value; the
                    // psychologist flag below is read the same way from the psychology note value.
                    physicianNotesEnabled = checkListData.getShowPhysiotherapyNote().equalsIgnoreCase("1");
                }
            } else {
                physicianNotesEnabled = appContext.getResources().getString(R.string.checklist_physitherapynote).equalsIgnoreCase("1");
            }
            if (checkListData.getShowPsychologyNote() != null) {
                if (checkListData.getShowPsychologyNote() != null) {
                    psychologistNotesEnabled = checkListData.getShowPsychologyNote().equalsIgnoreCase("1");
                }
            } else {
                psychologistNotesEnabled = appContext.getResources().getString(R.string.checklist_psychologistnote).equalsIgnoreCase("1");
            }
            // Converts minutes to seconds: "5" gives 300. A value that is not a number, such as
            // "abc", makes parseInt throw and falls back to 180, as does a null or empty value.
            if (checkListData.getMaxExerciseVidMins() != null && !checkListData.getMaxExerciseVidMins().equals("")) {
                try {
                    maxExerciseVideoSeconds = Integer.parseInt(checkListData.getMaxExerciseVidMins()) * 60;
                } catch (Exception e) {
                    maxExerciseVideoSeconds = 3 * 60;
                }
            } else {
                maxExerciseVideoSeconds = 3 * 60;
            }
    }
    }

    /**
     * Firebase is initialised before the topic subscription that uses it, and appContext is
     * assigned before applyChecklist, whose resource fallbacks read through it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        AppLog.debugEnabled = true;
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("general");
        packageName = getApplicationContext().getPackageName();
        appContext = getApplicationContext();
        // The dev package uses the staging host and any other package uses the production host;
        // both get the same "/api/v1/" path.
        apiBaseUrl = (packageName.equals("com.elsaro.devtrainerapp") ? "https://staging.trainer-api.example" : "https://www.trainer-api.example") + "/api/v1/";
        // Both calculator keys come from string resources.
        CalculatorConstants.DRKEY = getResources().getString(R.string.deadlift_QRCODE_DESIGN_PATTERN);
        CalculatorConstants.ANKEY = getString(R.string.onetrack_QRCODE_DESIGN_PATTERN);
        // The stored gym pattern replaces the calculator pattern only while the logged-in
        // preference is true; a missing stored value gives "".
        if (AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false)) {
            CalculatorConstants.QRCODE_DESIGN_PATTERN = AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "");
        }

        if (packageName.equals("com.elsaro.devtrainerapp")) {
            isLiveBuild = false;
        } else {
            isLiveBuild = true;
        }

        // The stored checklist JSON is parsed and applied here, so the flags hold the last saved
        // values before the home screen fetches them again.
        String checkList = AppPrefs.getInstance().getChecklist();
        CheckList checkListData = new Gson().fromJson(checkList, CheckList.class);

        applyChecklist(checkListData);

        AppLog.logError("In application  class");
        // Debounces screen changes: a pause schedules the background broadcast 400 ms later, and a
        // resume inside that window cancels it. Moving from screen A to screen B (A pauses, then B
        // resumes about 100 ms later) sends nothing. Leaving the app (a pause with no resume) lets
        // the task run at 400 ms, set APPSTATE to 0 and broadcast.
        ActivityLifecycleCallbacks mCallbacks = new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityPaused(Activity activity) {
                // Already in the background, so no second background task is scheduled.
                if (APPSTATE == 0)
                    return;
                mPendingBackgroundTask = new BackgroundBroadcaster(AppApplication.this);
                handler.postDelayed(mPendingBackgroundTask, 400);
            }

            @Override
            public void onActivityCreated(Activity arg0, Bundle arg1) {

            }

            @Override
            public void onActivityDestroyed(Activity arg0) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {

            }

            @Override
            public void onActivityStarted(Activity arg0) {

            }

            @Override
            public void onActivityStopped(Activity arg0) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A resume inside the 400 ms window removes the pending task before it can mark
                // the app as backgrounded.
                if (mPendingBackgroundTask != null) {
                    handler.removeCallbacks(mPendingBackgroundTask);
                    mPendingBackgroundTask = null;
                }
                // ignore redundant recycle messages.
                if (APPSTATE == 1) return;
                // Set before broadcasting, so later resumes return at the check above and the
                // foreground broadcast is sent once per return to the app.
                APPSTATE = 1; //0 = background ,1 = foreground
                AppApplication.this.sendBroadcast(new Intent("com.xxx.appstate.FOREGROUND"));
            }

        };

        registerActivityLifecycleCallbacks(mCallbacks);
    }
}
