/*
 * Holds the per-account feature switches and settings that arrive as a JSON object. Gson fills it
 * field by field through the @SerializedName keys, and callers then read it through the getters.
 * Every value is a String, so flags arrive as text such as "0" or "1", and numbers such as the
 * video-minute limit stay unparsed. Fields with an initializer keep that default when their key is
 * absent from the JSON, while the rest stay null, so a caller must be ready for either. FeaturesDO
 * carries one instance under its "CheckList" key.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the private fields by reflection, so members that look unused to the IDE are still
 * filled; this annotation only silences those warnings.
 */
@SuppressWarnings("unused")
public class CheckList {
    /**
     * Returns null when the response omits the key, since isTrainerBlocked has no initializer; its
     * JSON key begins with a lower-case i, unlike "IsAutoPaid", and Gson matches keys with exact
     * case.
     */
    public String getIsTrainerBlocked() {
        return isTrainerBlocked;
    }

    public String getIsAutoPaid() {
        return isAutoPaid;
    }

    /**
     * Like every setter in this class it stores the argument unchanged, null included; Gson's
     * reflective parsing assigns the field directly and does not pass through it.
     */
    public void setIsAutoPaid(String isAutoPaid) {
        this.isAutoPaid = isAutoPaid;
    }

    public String getTrainerBlockedMsg() {
        return trainerBlockedMsg;
    }

    public void setTrainerBlockedMsg(String trainerBlockedMsg) {
        this.trainerBlockedMsg = trainerBlockedMsg;
    }

    /**
     * A JSON number or boolean under this key is turned into its text by Gson's string adapter, so
     * a boolean true would read back as "true", not "1".
     */
    @SerializedName("isTrainerBlocked")
    private String isTrainerBlocked;
    /**
     * The annotation pins the key to "TrainerBlockedMsg" whatever naming policy the Gson instance
     * would apply to the field name; renaming the field leaves parsing as it is, while editing the
     * key string changes which JSON member fills it.
     */
    @SerializedName("TrainerBlockedMsg")
    private String trainerBlockedMsg;


    public void setAddTransformationLink(String addTransformationLink) {
        this.addTransformationLink = addTransformationLink;
    }

    /**
     * No initializer, so getIsAutoPaid returns null when "IsAutoPaid" is absent.
     */
    @SerializedName("IsAutoPaid")
    private String isAutoPaid;

    public String getAddTransformationLink() {
        return addTransformationLink;
    }

    /**
     * Defaults to the empty string, so with the key absent a caller can test its length without a
     * null check; an explicit JSON null still replaces the default with null.
     */
    @SerializedName("AddTransformationLink")
    private String addTransformationLink="";
    /**
     * The key "IsCommunityFeatureAllowed" does not match the field name; with it absent,
     * getIsCommunityAllowed returns "0".
     */
    @SerializedName("IsCommunityFeatureAllowed")
    private String isCommunityAllowed="0";
    /**
     * No default, so null when "isYDmembership" is absent; the key begins with a lower-case i.
     */
    @SerializedName("isYDmembership")
    private String isYDmembership;
    public String getIsCommunityAllowed() {
        return isCommunityAllowed;
    }

    public void setIsCommunityAllowed(String isCommunityAllowed) {
        this.isCommunityAllowed = isCommunityAllowed;
    }

    public String getAssessmentBodyPartId() {
        return assessmentBodyPartId;
    }

    public void setAssessmentBodyPartId(String assessmentBodyPartId) {
        this.assessmentBodyPartId = assessmentBodyPartId;
    }

    public String getShowPsychologyNote() {
        return showPsychologyNote;
    }

    public void setShowPsychologyNote(String showPsychologyNote) {
        this.showPsychologyNote = showPsychologyNote;
    }

    public String getShowPhysiotherapyNote() {
        return showPhysiotherapyNote;
    }

    public void setShowPhysiotherapyNote(String showPhysiotherapyNote) {
        this.showPhysiotherapyNote = showPhysiotherapyNote;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    /**
     * ShowPhysiotherapyNote and ShowPsychologyNote below have no defaults, so their getters return
     * null, not "0", when the keys are missing.
     */
    @SerializedName("ShowPhysiotherapyNote")
    private String showPhysiotherapyNote;

    /**
     * Returns text, "3" when the key is missing; a caller wanting a number of minutes must parse
     * it and cope with null or non-numeric text itself.
     */
    public String getMaxExerciseVidMins() {
        return maxExerciseVidMins;
    }

    public void setMaxExerciseVidMins(String maxExerciseVidMins) {
        this.maxExerciseVidMins = maxExerciseVidMins;
    }

    public String getIsCenterActive() {
        return isCenterActive;
    }

    @SerializedName("ShowPsychologyNote")
    private String showPsychologyNote;
    /**
     * Lower-case key "isCenterActive" with no default.
     */
    @SerializedName("isCenterActive")
    private String isCenterActive;
    public String getIsYDmembership() {
        return isYDmembership;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }
    /**
     * From here "IsQRTabAllowed", "IsDietPlanAllowed", "IsWOPlanAllowed" and "GymMemberAllowed"
     * default to "1", so they read as "1" when the server leaves them out, whereas "CanAddClient"
     * and "CanChat" default to "0".
     */
    @SerializedName("IsQRTabAllowed")
    private String isQRTabAllowed="1";
    @SerializedName("IsDietPlanAllowed")
    private String isDietPlanAllowed="1";

    /**
     * Backed by the JSON key "RewardPoints", not "CanAssignRewardPoints", and null when that key
     * is absent.
     */
    public String getCanAssignRewardPoints() {
        return canAssignRewardPoints;
    }

    public void setCanAssignRewardPoints(String canAssignRewardPoints) {
        this.canAssignRewardPoints = canAssignRewardPoints;
    }

    public String getCanAssignSubscription() {
        return canAssignSubscription;
    }

    public void setCanAssignSubscription(String canAssignSubscription) {
        this.canAssignSubscription = canAssignSubscription;
    }

    /**
     * No default, unlike the "1" defaults of "ClientSubscriptionAllowed" and
     * "GymMemberSubscriptionAllowed", so a missing key gives null here.
     */
    @SerializedName("CanAssignSubscription")
    private String canAssignSubscription;
    @SerializedName("IsWOPlanAllowed")
    private String isWOPlanAllowed="1";
    @SerializedName("GymMemberAllowed")
    private String gymMemberAllowed="1";

    public String getGymMemberSubscriptionAllowed() {
        return gymMemberSubscriptionAllowed;
    }

    public void setGymMemberSubscriptionAllowed(String gymMemberSubscriptionAllowed) {
        this.gymMemberSubscriptionAllowed = gymMemberSubscriptionAllowed;
    }

    /**
     * A separate key from "GymMemberAllowed"; the two are read and defaulted independently, both
     * to "1".
     */
    @SerializedName("GymMemberSubscriptionAllowed")
    private String gymMemberSubscriptionAllowed="1";
    @SerializedName("ClientSubscriptionAllowed")
    private String clientSubscriptionAllowed="1";

    public String getShowCaloriesBreakdown() {
        return showCaloriesBreakdown;
    }

    public void setShowCaloriesBreakdown(String showCaloriesBreakdown) {
        this.showCaloriesBreakdown = showCaloriesBreakdown;
    }

    /**
     * No default: null when "ShowCaloriesBreakdown" is absent.
     */
    @SerializedName("ShowCaloriesBreakdown")
    private String showCaloriesBreakdown;
    @SerializedName("IsWeightTrainingAllowed")
   private String isWeightTrainingAllowed="1";

    /**
     * Returns "0" when "IsOnlineTrainingApp" is missing, from the initializer on the field further
     * down.
     */
    public String getIsOnlineTrainingApp() {
        return isOnlineTrainingApp;
    }

    public void setIsOnlineTrainingApp(String isOnlineTrainingApp) {
        this.isOnlineTrainingApp = isOnlineTrainingApp;
    }

    @SerializedName("IsCardioAllowed")
    private String isCardioAllowed="1";
    @SerializedName("PtPaymentHistory")
    private String ptPaymentHistory="1";
    /**
     * Key "CanViewPARQForm" differs from the field name viewParqForm; defaults to "0".
     */
    @SerializedName("CanViewPARQForm")
    private String viewParqForm="0";
    @SerializedName("CanAddClient")
    private String canAddClient="0";
    @SerializedName("CanTrainerAutoCheckIn")
    private String canTrainerAutoCheckin="0";
    /**
     * The key is "MaxExerciseVideoMins"; the default "3" is a string, not an int.
     */
    @SerializedName("MaxExerciseVideoMins")
    private String maxExerciseVidMins="3";

    /**
     * Null when "IsTrainerLandingPage" is missing; trainerLandingPageURL has no default either, so
     * both can be null together.
     */
    public String getIsTrainerLandingPage() {
        return isTrainerLandingPage;
    }

    public void setIsTrainerLandingPage(String isTrainerLandingPage) {
        this.isTrainerLandingPage = isTrainerLandingPage;
    }

    @SerializedName("MultiGym")
    private String multiGym="1";
    @SerializedName("CanVideoCall")
    private String canVideoCall="1";

    public void setIsTrainerBlocked(String isTrainerBlocked) {
        this.isTrainerBlocked = isTrainerBlocked;
    }

    /**
     * Label and URL are null when absent even though "ShowTrainerDashboardBtn" defaults to "0";
     * the three are read independently, so the flag can be set while the label or URL is null.
     */
    public String getTrainerDashboardBtnLabel() {
        return trainerDashboardBtnLabel;
    }

    public void setTrainerDashboardBtnLabel(String trainerDashboardBtnLabel) {
        this.trainerDashboardBtnLabel = trainerDashboardBtnLabel;
    }

    public String getTrainerDashboardURL() {
        return trainerDashboardURL;
    }

    public void setTrainerDashboardURL(String trainerDashboardURL) {
        this.trainerDashboardURL = trainerDashboardURL;
    }

    @SerializedName("TrainerDashboardBtnLabel")
    private String trainerDashboardBtnLabel;
    @SerializedName("TrainerDashboardURL")
    private String trainerDashboardURL;
    /**
     * The field starts with a capital C; Gson uses the annotated key, so this has no effect on
     * parsing, and the accessors are still named getCanViewPhysioForm and setCanViewPhysioForm.
     */
    @SerializedName("CanViewPhysioForm")
    private String CanViewPhysioForm="1";
    @SerializedName("IsOnlineTrainingApp")
    private String isOnlineTrainingApp="0";
    /**
     * Lower-case key "isRunning"; defaults to "0".
     */
    @SerializedName("isRunning")
    private String isRunning="0";

    /**
     * Returns "" when the key is missing, from the field's initializer near the end of the class.
     */
    public String getChallengeLevelWhileAddingSubscription() {
        return challengeLevelWhileAddingSubscription;
    }

    public void setChallengeLevelWhileAddingSubscription(String challengeLevelWhileAddingSubscription) {
        this.challengeLevelWhileAddingSubscription = challengeLevelWhileAddingSubscription;
    }

    /**
     * Field name and key disagree: "RewardPoints" fills canAssignRewardPoints. No default, so null
     * when absent.
     */
    @SerializedName("RewardPoints")
    private String canAssignRewardPoints;
    @SerializedName("VideoServerUrl")
    private String videoServerUrl="";
    /**
     * Holds the token text exactly as received; defaults to "" when the key is absent.
     */
    @SerializedName("DeviceToken")
    private String deviceToken="";

    public String getIsCustomFormAvailable() {
        return IsCustomFormAvailable;
    }

    /**
     * The parameter differs from the field IsCustomFormAvailable only in the case of its first
     * letter, so the assignment without this reaches the field and nothing is shadowed.
     */
    public void setIsCustomFormAvailable(String isCustomFormAvailable) {
        IsCustomFormAvailable = isCustomFormAvailable;
    }

    /**
     * Capitalised field name; defaults to "0".
     */
    @SerializedName("IsCustomFormAvailable")
    private String IsCustomFormAvailable="0";
    @SerializedName("CanChat")
    private String canChat="0";
    @SerializedName("CanUploadVideo")
    private String canUploadVideo="1";

    public String getCanEditClientProfile() {
        return canEditClientProfile;
    }

    public void setCanEditClientProfile(String canEditClientProfile) {
        this.canEditClientProfile = canEditClientProfile;
    }

    /**
     * No default: null when "CanEditClientProfile" is absent.
     */
    @SerializedName("CanEditClientProfile")
    private String canEditClientProfile;

    public String getTrainerLandingPageURL() {
        return trainerLandingPageURL;
    }

    public void setTrainerLandingPageURL(String trainerLandingPageURL) {
        this.trainerLandingPageURL = trainerLandingPageURL;
    }

    @SerializedName("TrainerLandingPageURL")
    private String trainerLandingPageURL;
    @SerializedName("IsTrainerLandingPage")
    private String isTrainerLandingPage;
    @SerializedName("ShowDiary")
    private String showDiary="1";
    @SerializedName("ShowAssessment")
    private String showAssessment="1";
    /**
     * Returned as "299" whenever the key is missing; being a string, numeric use needs parsing by
     * the caller.
     */
    @SerializedName("AssessmentBodyPartId")
    private String assessmentBodyPartId="299";
    /**
     * Both dashboard-button flags default to "0", while their labels and URLs stay null until
     * sent.
     */
    @SerializedName("ShowAdminDashboardBtn")
    private String showAdminDashboardBtn="0";
    @SerializedName("ShowTrainerDashboardBtn")
    private String showTrainerDashboardBtn="0";

    public String getShowLeaveFeature() {
        return showLeaveFeature;
    }

    public void setShowLeaveFeature(String showLeaveFeature) {
        this.showLeaveFeature = showLeaveFeature;
    }

    /**
     * ShowLeaveFeature and ShowFollowUps below have no defaults, so their getters return null when
     * absent.
     */
    @SerializedName("ShowLeaveFeature")
    private String showLeaveFeature;

    public String getShowFollowUps() {
        return showFollowUps;
    }

    public void setShowFollowUps(String showFollowUps) {
        this.showFollowUps = showFollowUps;
    }

    @SerializedName("ShowFollowUps")
    private String showFollowUps;
    @SerializedName("IsPTTabAllowed")
    private  String isPTTabAllowed="1";

    public String getShowDietModule() {
        return ShowDietModule;
    }

    /**
     * As in setIsCustomFormAvailable, the parameter name differs from the field ShowDietModule
     * only in case, so no this is needed.
     */
    public void setShowDietModule(String showDietModule) {
        ShowDietModule = showDietModule;
    }

    public String getShowWorkoutModule() {
        return ShowWorkoutModule;
    }

    public void setShowWorkoutModule(String showWorkoutModule) {
        ShowWorkoutModule = showWorkoutModule;
    }

    /**
     * These four display switches have no defaults and read as null when their keys are missing.
     */
    @SerializedName("ShowCustomClientForm")
    private  String showCustomClientForm;
    @SerializedName("ShowDietModule")
    private  String ShowDietModule;
    @SerializedName("ShowWorkoutModule")
    private  String ShowWorkoutModule;
    @SerializedName("ShowMyDietPlanCardInHomePage")
    private  String showMyDietPlanCardInHomePage;

    public String getAdminDashboardBtnLabel() {
        return adminDashboardBtnLabel;
    }

    public void setAdminDashboardBtnLabel(String adminDashboardBtnLabel) {
        this.adminDashboardBtnLabel = adminDashboardBtnLabel;
    }

    public String getAdminDashboardURL() {
        return adminDashboardURL;
    }

    public void setAdminDashboardURL(String adminDashboardURL) {
        this.adminDashboardURL = adminDashboardURL;
    }

    /**
     * No defaults: null until "AdminDashboardBtnLabel" and "AdminDashboardURL" are sent.
     */
    @SerializedName("AdminDashboardBtnLabel")
    private  String adminDashboardBtnLabel;
    @SerializedName("AdminDashboardURL")
    private  String adminDashboardURL;

    public String getIsDietPlanAllowed() {
        return isDietPlanAllowed;
    }

    public String getShowMyDietPlanCardInHomePage() {
        return showMyDietPlanCardInHomePage;
    }

    public void setShowMyDietPlanCardInHomePage(String showMyDietPlanCardInHomePage) {
        this.showMyDietPlanCardInHomePage = showMyDietPlanCardInHomePage;
    }

    public String getIsQRTabAllowed() {
        return isQRTabAllowed;
    }

    public void setIsQRTabAllowed(String isQRTabAllowed) {
        this.isQRTabAllowed = isQRTabAllowed;
    }

    public void setIsDietPlanAllowed(String isDietPlanAllowed) {
        this.isDietPlanAllowed = isDietPlanAllowed;
    }

    public String getIsWOPlanAllowed() {
        return isWOPlanAllowed;
    }

    public void setIsWOPlanAllowed(String isWOPlanAllowed) {
        this.isWOPlanAllowed = isWOPlanAllowed;
    }

    /**
     * Reads "GymMemberAllowed", not "GymMemberSubscriptionAllowed";
     * getGymMemberSubscriptionAllowed covers the other key.
     */
    public String getGymMemberAllowed() {
        return gymMemberAllowed;
    }

    public void setGymMemberAllowed(String gymMemberAllowed) {
        this.gymMemberAllowed = gymMemberAllowed;
    }

    public String getClientSubscriptionAllowed() {
        return clientSubscriptionAllowed;
    }

    public void setClientSubscriptionAllowed(String clientSubscriptionAllowed) {
        this.clientSubscriptionAllowed = clientSubscriptionAllowed;
    }

    public String getIsWeightTrainingAllowed() {
        return isWeightTrainingAllowed;
    }

    public void setIsWeightTrainingAllowed(String isWeightTrainingAllowed) {
        this.isWeightTrainingAllowed = isWeightTrainingAllowed;
    }

    public String getIsCardioAllowed() {
        return isCardioAllowed;
    }

    public void setIsCardioAllowed(String isCardioAllowed) {
        this.isCardioAllowed = isCardioAllowed;
    }

    public String getPtPaymentHistory() {
        return ptPaymentHistory;
    }

    public void setPtPaymentHistory(String ptPaymentHistory) {
        this.ptPaymentHistory = ptPaymentHistory;
    }

    public String getViewParqForm() {
        return viewParqForm;
    }

    public void setViewParqForm(String viewParqForm) {
        this.viewParqForm = viewParqForm;
    }

    public String getCanAddClient() {
        return canAddClient;
    }

    public void setCanAddClient(String canAddClient) {
        this.canAddClient = canAddClient;
    }

    public String getCanTrainerAutoCheckin() {
        return canTrainerAutoCheckin;
    }

    public void setCanTrainerAutoCheckin(String canTrainerAutoCheckin) {
        this.canTrainerAutoCheckin = canTrainerAutoCheckin;
    }

    public String getMultiGym() {
        return multiGym;
    }

    public void setMultiGym(String multiGym) {
        this.multiGym = multiGym;
    }

    public String getCanVideoCall() {
        return canVideoCall;
    }

    public void setCanVideoCall(String canVideoCall) {
        this.canVideoCall = canVideoCall;
    }

    public String getCanViewPhysioForm() {
        return CanViewPhysioForm;
    }

    public void setCanViewPhysioForm(String canViewPhysioForm) {
        CanViewPhysioForm = canViewPhysioForm;
    }

    public String getIsRunning() {
        return isRunning;
    }

    public void setIsRunning(String isRunning) {
        this.isRunning = isRunning;
    }

    public String getVideoServerUrl() {
        return videoServerUrl;
    }

    public void setVideoServerUrl(String videoServerUrl) {
        this.videoServerUrl = videoServerUrl;
    }

    /**
     * Returns "" rather than null when "DeviceToken" was absent.
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCanChat() {
        return canChat;
    }

    public void setCanChat(String canChat) {
        this.canChat = canChat;
    }

    public String getCanUploadVideo() {
        return canUploadVideo;
    }

    public void setCanUploadVideo(String canUploadVideo) {
        this.canUploadVideo = canUploadVideo;
    }

    public String getShowDiary() {
        return showDiary;
    }

    public void setShowDiary(String showDiary) {
        this.showDiary = showDiary;
    }

    public String getShowAssessment() {
        return showAssessment;
    }

    public void setShowAssessment(String showAssessment) {
        this.showAssessment = showAssessment;
    }

    public String getShowAdminDashboardBtn() {
        return showAdminDashboardBtn;
    }

    public void setShowAdminDashboardBtn(String showAdminDashboardBtn) {
        this.showAdminDashboardBtn = showAdminDashboardBtn;
    }

    public String getShowTrainerDashboardBtn() {
        return showTrainerDashboardBtn;
    }

    public void setShowTrainerDashboardBtn(String showTrainerDashboardBtn) {
        this.showTrainerDashboardBtn = showTrainerDashboardBtn;
    }

    /**
     * Defaults to "1" when "ShowClientNotes" is absent.
     */
    @SerializedName("ShowClientNotes")
    private String showClientNotes="1";

    public String getShowClientNotes() {
        return showClientNotes;
    }

    public void setShowClientNotes(String showClientNotes) {
        this.showClientNotes = showClientNotes;
    }

    public String getIsPTTabAllowed() {
        return isPTTabAllowed;
    }

    public void setIsPTTabAllowed(String isPTTabAllowed) {
        this.isPTTabAllowed = isPTTabAllowed;
    }

    public String getShowExerciseVolumeGraph() {
        return showExerciseVolumeGraph;
    }

    public void setShowExerciseVolumeGraph(String showExerciseVolumeGraph) {
        this.showExerciseVolumeGraph = showExerciseVolumeGraph;
    }

    @SerializedName("ShowExerciseVolumeGraph")
    private String showExerciseVolumeGraph="1";
    /**
     * The only key here written in upper snake case; it is matched exactly, so a camel-case
     * spelling from the server would not fill it. Defaults to "".
     */
    @SerializedName("DROPBOX_ACCESS_TOKEN")
    private String dropBoxAccessToken="";

    public String getDropBoxAccessToken() {
        return dropBoxAccessToken;
    }

    public void setDropBoxAccessToken(String dropBoxAccessToken) {
        this.dropBoxAccessToken = dropBoxAccessToken;
    }

    /**
     * These three setters, like their getters below, back fields declared later in the class, each
     * defaulting to "".
     */
    public void setShowAddTransformationButton(String showAddTransformationButton) {
        this.showAddTransformationButton = showAddTransformationButton;
    }

    public void setCanViewAppointmentsInClientProfile(String canViewAppointmentsInClientProfile) {
        this.canViewAppointmentsInClientProfile = canViewAppointmentsInClientProfile;
    }

    public void setCanCalculateFitnessProfile(String canCalculateFitnessProfile) {
        this.canCalculateFitnessProfile = canCalculateFitnessProfile;
    }

    public String getShowAddTransformationButton() {
        return showAddTransformationButton;
    }

    public String getCanViewAppointmentsInClientProfile() {
        return canViewAppointmentsInClientProfile;
    }

    public String getCanCalculateFitnessProfile() {
        return canCalculateFitnessProfile;
    }

    /**
     * Defaults to "" rather than "0" or "1", so with the key absent the getter returns neither of
     * the values other flags use.
     */
    @SerializedName("ShowAddTransformationButton")
    private String showAddTransformationButton="";

    public String getShowExpiredPlan() {
        return showExpiredPlan;
    }

    public void setShowExpiredPlan(String showExpiredPlan) {
        this.showExpiredPlan = showExpiredPlan;
    }
    @SerializedName("ShowExpiredPlan")
    private  String showExpiredPlan="1";

    public String getShowSleepTracker() {
        return showSleepTracker;
    }

    public void setShowSleepTracker(String showSleepTracker) {
        this.showSleepTracker = showSleepTracker;
    }

    public String getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(String showNumber) {
        this.showNumber = showNumber;
    }

    /**
     * "ShowSleepTracker" defaults to "0" while "ShowExpiredPlan" above defaults to "1".
     */
    @SerializedName("ShowSleepTracker")
    private  String showSleepTracker="0";

    public String getLogMeOut() {
        return logMeOut;
    }

    public void setLogMeOut(String logMeOut) {
        this.logMeOut = logMeOut;
    }

    @SerializedName("ShowNumber")
    private String showNumber="0";
    /**
     * Defaults to "", so an absent "LogMeOut" reads as empty text, not null.
     */
    @SerializedName("LogMeOut")
    private String logMeOut="";

    public String getShowCustomClientForm() {
        return showCustomClientForm;
    }

    public void setShowCustomClientForm(String showCustomClientForm) {
        this.showCustomClientForm = showCustomClientForm;
    }

    public String getShowWaterIntake() {
        return showWaterIntake;
    }

    public void setShowWaterIntake(String showWaterIntake) {
        this.showWaterIntake = showWaterIntake;
    }

    public String getShowStepCounter() {
        return showStepCounter;
    }

    public void setShowStepCounter(String showStepCounter) {
        this.showStepCounter = showStepCounter;
    }

    /**
     * "ShowWaterIntake" defaults to "1" but "ShowStepCounter" below defaults to "", so the two
     * absent cases differ.
     */
    @SerializedName("ShowWaterIntake")
    private  String showWaterIntake="1";
    @SerializedName("ShowStepCounter")
    private  String showStepCounter="";

    /**
     * These last three fields all default to "" and are read through accessors declared earlier in
     * the class.
     */
    @SerializedName("CanViewAppointmentsInClientProfile")
    private  String canViewAppointmentsInClientProfile="";

    @SerializedName("ChallengeLevelWhileAddingSubscription")
    private  String challengeLevelWhileAddingSubscription="";

    @SerializedName("CanCalculateFitnessProfile")
    private  String canCalculateFitnessProfile="";
}
