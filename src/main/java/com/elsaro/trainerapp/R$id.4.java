package com.elsaro.trainerapp;

/**
 * Each constant is a view id in the packed form 0xPPTTEEEE: the top byte 0x7f is the package, the
 * next byte 0x0a is the id type, and the low 16 bits are the entry index. For example, 0x7f0a0b9d
 * is entry 0x0b9d, which is 2973. Because these are static final int literals, javac copies each
 * value into every class that reads it. A changed value only takes effect in classes that are
 * recompiled against the new one.
 */
public final class R$id {
    /**
     * Entries are numbered one after another in name order. Adding or removing a name renumbers
     * every later entry, so these ids can change between builds. Keep them only in memory. Never
     * persist them or send them off the device.
     */
    public static final int txtLiveUserClientId = 0x7f0a0b9d;
    /**
     * Each value is unique within this class. Two names with the same number would make a lookup
     * by id unable to tell the two views apart.
     */
    public static final int txtLogExercise = 0x7f0a0b9e;
    public static final int txtLowerAbdomen = 0x7f0a0b9f;
    public static final int txtLytName = 0x7f0a0ba0;
    public static final int txtLytNote = 0x7f0a0ba1;
    public static final int txtMail = 0x7f0a0ba2;
    public static final int txtMale = 0x7f0a0ba3;
    public static final int txtMeal = 0x7f0a0ba4;
    public static final int txtMealItemName = 0x7f0a0ba5;
    public static final int txtMealItemQuantity = 0x7f0a0ba6;
    public static final int txtMealItemRecord = 0x7f0a0ba7;
    public static final int txtMealName = 0x7f0a0ba8;
    public static final int txtMealPrimary = 0x7f0a0ba9;
    public static final int txtMealRecord = 0x7f0a0baa;
    public static final int txtMealTime = 0x7f0a0bab;
    public static final int txtMealsLogged = 0x7f0a0bac;
    public static final int txtMeasuredDate = 0x7f0a0bad;
    public static final int txtMeasuredId = 0x7f0a0bae;
    public static final int txtMeasurementId = 0x7f0a0baf;
    public static final int txtMemberId = 0x7f0a0bb0;
    public static final int txtMemberName = 0x7f0a0bb1;
    public static final int txtMembershipTitle = 0x7f0a0bb2;
    public static final int txtMembershipType = 0x7f0a0bb3;
    public static final int txtMidway = 0x7f0a0bb4;
    public static final int txtMissed = 0x7f0a0bb5;
    public static final int txtMobileNo = 0x7f0a0bb6;
    public static final int txtMonday = 0x7f0a0bb7;
    public static final int txtMotivationStatus = 0x7f0a0bb8;
    public static final int txtMsg = 0x7f0a0bb9;
    public static final int txtMuscleMass = 0x7f0a0bba;
    public static final int txtMyClient = 0x7f0a0bbb;
    public static final int txtMyWorkoutPlan = 0x7f0a0bbc;
    public static final int txtName = 0x7f0a0bbd;
    public static final int txtNeck = 0x7f0a0bbe;
    public static final int txtNewPrice = 0x7f0a0bbf;
    public static final int txtNoDaysInWeek = 0x7f0a0bc0;
    public static final int txtNoFound = 0x7f0a0bc1;
    public static final int txtNoLogsLabel = 0x7f0a0bc2;
    public static final int txtNoOfSession = 0x7f0a0bc3;
    public static final int txtNoSession = 0x7f0a0bc4;
    public static final int txtNoShow = 0x7f0a0bc5;
    public static final int txtNotAssign = 0x7f0a0bc6;
    public static final int txtNotAssigned = 0x7f0a0bc7;
    public static final int txtNotRegister = 0x7f0a0bc8;
    public static final int txtNote = 0x7f0a0bc9;
    public static final int txtNotifCount = 0x7f0a0bca;
    public static final int txtNotification = 0x7f0a0bcb;
    public static final int txtNotify = 0x7f0a0bcc;
    public static final int txtNxtDueDate = 0x7f0a0bcd;
    public static final int txtOldPrice = 0x7f0a0bce;
    public static final int txtOther = 0x7f0a0bcf;
    public static final int txtOtherPTClientInfo = 0x7f0a0bd0;
    public static final int txtPTQRCode = 0x7f0a0bd1;
    public static final int txtPaidDate = 0x7f0a0bd2;
    public static final int txtPainForm = 0x7f0a0bd3;
    public static final int txtPaymentStatus = 0x7f0a0bd4;
    public static final int txtPendingSession = 0x7f0a0bd5;
    public static final int txtPeriod = 0x7f0a0bd6;
    public static final int txtPhysioForm = 0x7f0a0bd7;
    public static final int txtPhysiotherapy = 0x7f0a0bd8;
    public static final int txtPlanCreatedBy = 0x7f0a0bd9;
    public static final int txtPlanDescription = 0x7f0a0bda;
    public static final int txtPlanName = 0x7f0a0bdb;
    public static final int txtPlanRequest = 0x7f0a0bdc;
    public static final int txtPlanStatus = 0x7f0a0bdd;
    public static final int txtPreviousFollowUp = 0x7f0a0bde;
    public static final int txtPrice = 0x7f0a0bdf;
    public static final int txtPricing = 0x7f0a0be0;
    public static final int txtPricingL = 0x7f0a0be1;
    public static final int txtProfileInfo = 0x7f0a0be2;
    public static final int txtProgressCompare = 0x7f0a0be3;
    public static final int txtProtein = 0x7f0a0be4;
    public static final int txtProtiens = 0x7f0a0be5;
    public static final int txtPsychology = 0x7f0a0be6;
    public static final int txtQRMsg = 0x7f0a0be7;
    public static final int txtQuickAction = 0x7f0a0be8;
    public static final int txtRecipeName = 0x7f0a0be9;
    public static final int txtRecordDate = 0x7f0a0bea;
    public static final int txtRecorded = 0x7f0a0beb;
    public static final int txtRecordedId = 0x7f0a0bec;
    public static final int txtRemainSession = 0x7f0a0bed;
    public static final int txtReminderTimeTitle = 0x7f0a0bee;
    public static final int txtRenewalDate = 0x7f0a0bef;
    public static final int txtReordName = 0x7f0a0bf0;
    public static final int txtReps = 0x7f0a0bf1;
    public static final int txtRescheduledFrom = 0x7f0a0bf2;
    public static final int txtRescheduledTo = 0x7f0a0bf3;
    public static final int txtReset = 0x7f0a0bf4;
    public static final int txtResetFilter = 0x7f0a0bf5;
    public static final int txtResponse = 0x7f0a0bf6;
    public static final int txtReword = 0x7f0a0bf7;
    /**
     * A name must match its android:id in the layout XML character for character. Renaming a field
     * without changing the layout breaks the lookup, so keep spellings as they stand.
     */
    public static final int txtSatudrday = 0x7f0a0bf8;
    public static final int txtScreenHeading = 0x7f0a0bf9;
    public static final int txtScreenSubHeading = 0x7f0a0bfa;
    public static final int txtSearch = 0x7f0a0bfb;
    public static final int txtSelectCategory = 0x7f0a0bfc;
    public static final int txtSelectFilter = 0x7f0a0bfd;
    public static final int txtSelectGoal = 0x7f0a0bfe;
    public static final int txtSelectLevel = 0x7f0a0bff;
    public static final int txtSelectSpecValue = 0x7f0a0c00;
    public static final int txtSelectSpecialisation = 0x7f0a0c01;
    public static final int txtSelectUnits = 0x7f0a0c02;
    public static final int txtSelectedDate = 0x7f0a0c03;
    public static final int txtSelectedFilter = 0x7f0a0c04;
    public static final int txtSelectedFilterValue = 0x7f0a0c05;
    public static final int txtSelectedType = 0x7f0a0c06;
    public static final int txtSeqNo = 0x7f0a0c07;
    public static final int txtService = 0x7f0a0c08;
    public static final int txtSession = 0x7f0a0c09;
    public static final int txtSessionDate = 0x7f0a0c0a;
    public static final int txtSessionDesc = 0x7f0a0c0b;
    public static final int txtSessionId = 0x7f0a0c0c;
    public static final int txtSessionList = 0x7f0a0c0d;
    public static final int txtSessionLog = 0x7f0a0c0e;
    public static final int txtSessionRecorded = 0x7f0a0c0f;
    public static final int txtSessionTime = 0x7f0a0c10;
    public static final int txtSessionType = 0x7f0a0c11;
    public static final int txtSets = 0x7f0a0c12;
    public static final int txtShareLink = 0x7f0a0c13;
    public static final int txtShoulder = 0x7f0a0c14;
    public static final int txtShowExercise = 0x7f0a0c15;
    public static final int txtShowWorkoutList = 0x7f0a0c16;
    public static final int txtSingle = 0x7f0a0c17;
    public static final int txtSleepCount = 0x7f0a0c18;
    public static final int txtStartActivity = 0x7f0a0c19;
    public static final int txtStartDate = 0x7f0a0c1a;
    public static final int txtStartSession = 0x7f0a0c1b;
    public static final int txtStartTime = 0x7f0a0c1c;
    public static final int txtStartVideo = 0x7f0a0c1d;
    public static final int txtStatus = 0x7f0a0c1e;
    public static final int txtStepCount = 0x7f0a0c1f;
    public static final int txtSubCutaneous = 0x7f0a0c20;
    public static final int txtSubTitle = 0x7f0a0c21;
    public static final int txtSubmit = 0x7f0a0c22;
    public static final int txtSubmitRecord = 0x7f0a0c23;
    public static final int txtSubscription = 0x7f0a0c24;
    public static final int txtSubscription1 = 0x7f0a0c25;
    public static final int txtSubscriptionDetail = 0x7f0a0c26;
    public static final int txtSubtitle = 0x7f0a0c27;
    public static final int txtSunday = 0x7f0a0c28;
    public static final int txtTargetWeight = 0x7f0a0c29;
    public static final int txtTargetWeightL = 0x7f0a0c2a;
    public static final int txtTenure = 0x7f0a0c2b;
    public static final int txtTenureL = 0x7f0a0c2c;
    public static final int txtTerms = 0x7f0a0c2d;
    public static final int txtTermsL = 0x7f0a0c2e;
    public static final int txtTestimonialDescription = 0x7f0a0c2f;
    public static final int txtTestimonialId = 0x7f0a0c30;
    public static final int txtTestimonialTitle = 0x7f0a0c31;
    public static final int txtThighs = 0x7f0a0c32;
    public static final int txtThreeFirst = 0x7f0a0c33;
    public static final int txtThreeSecond = 0x7f0a0c34;
    public static final int txtThreeThird = 0x7f0a0c35;
    public static final int txtThursday = 0x7f0a0c36;
    public static final int txtTime = 0x7f0a0c37;
    public static final int txtTiming = 0x7f0a0c38;
    public static final int txtTitle = 0x7f0a0c39;
    public static final int txtTitle1 = 0x7f0a0c3a;
    public static final int txtTitle2 = 0x7f0a0c3b;
    public static final int txtTmoCalTarget = 0x7f0a0c3c;
    public static final int txtTodaySession = 0x7f0a0c3d;
    public static final int txtTodo = 0x7f0a0c3e;
    public static final int txtTotalAmount = 0x7f0a0c3f;
    public static final int txtTotalAmt = 0x7f0a0c40;
    public static final int txtTotalCal = 0x7f0a0c41;
    public static final int txtTotalCheckIns = 0x7f0a0c42;
    public static final int txtTotalDays = 0x7f0a0c43;
    public static final int txtTotalPaidAmount = 0x7f0a0c44;
    public static final int txtTotalPendingAmount = 0x7f0a0c45;
    public static final int txtTotalReps = 0x7f0a0c46;
    public static final int txtTotalSession = 0x7f0a0c47;
    public static final int txtTotalSet = 0x7f0a0c48;
    public static final int txtTotalSets = 0x7f0a0c49;
    public static final int txtTotalVolume = 0x7f0a0c4a;
    public static final int txtTotalWorkout = 0x7f0a0c4b;
    public static final int txtTrainer = 0x7f0a0c4c;
    public static final int txtTrainerGymPayload = 0x7f0a0c4d;
    public static final int txtTrainerHeader = 0x7f0a0c4e;
    public static final int txtTrainerName = 0x7f0a0c4f;
    public static final int txtTrainerTitle = 0x7f0a0c50;
    public static final int txtTrainerTotalLeaves = 0x7f0a0c51;
    public static final int txtTrainerTotalPaidLeaves = 0x7f0a0c52;
    public static final int txtTrainerTotalPendingLeaves = 0x7f0a0c53;
    public static final int txtTrainerTotalUnpaidLeaves = 0x7f0a0c54;
    public static final int txtTransformationDay = 0x7f0a0c55;
    public static final int txtTuesday = 0x7f0a0c56;
    public static final int txtTwoFirst = 0x7f0a0c57;
    public static final int txtTwoSecond = 0x7f0a0c58;
    public static final int txtUpperAbdomen = 0x7f0a0c59;
    public static final int txtUpperArm = 0x7f0a0c5a;
    public static final int txtUrl = 0x7f0a0c5b;
    public static final int txtUserDate = 0x7f0a0c5c;
    public static final int txtUserName = 0x7f0a0c5d;
    public static final int txtUserReps = 0x7f0a0c5e;
    public static final int txtUserTime = 0x7f0a0c5f;
    public static final int txtUserWeight = 0x7f0a0c60;
    public static final int txtValidityDate = 0x7f0a0c61;
    public static final int txtValue = 0x7f0a0c62;
    public static final int txtVerifyOtp = 0x7f0a0c63;
    public static final int txtView = 0x7f0a0c64;
    public static final int txtViewAnalysis = 0x7f0a0c65;
    public static final int txtViewCheckInReport = 0x7f0a0c66;
    public static final int txtViewClientTransformation = 0x7f0a0c67;
    public static final int txtViewDetails = 0x7f0a0c68;
    public static final int txtViewFitnessTools = 0x7f0a0c69;
    public static final int txtViewHistory = 0x7f0a0c6a;
    public static final int txtViewImage = 0x7f0a0c6b;
    public static final int txtViewMeasurement = 0x7f0a0c6c;
    public static final int txtViewMedicalHistory = 0x7f0a0c6d;
    public static final int txtViewPerformance = 0x7f0a0c6e;
    public static final int txtViewPlan = 0x7f0a0c6f;
    public static final int txtViewStartActivity = 0x7f0a0c70;
    public static final int txtViewSubscription = 0x7f0a0c71;
    public static final int txtVisceral = 0x7f0a0c72;
    public static final int txtWaist = 0x7f0a0c73;
    public static final int txtWarning = 0x7f0a0c74;
    public static final int txtWaterIntakeCount = 0x7f0a0c75;
    public static final int txtWednesday = 0x7f0a0c76;
    public static final int txtWeeklyTarget = 0x7f0a0c77;
    public static final int txtWeeklyWeightGoalL = 0x7f0a0c78;
    public static final int txtWeeklyWeightTarget = 0x7f0a0c79;
    public static final int txtWeeklyWeightgoal = 0x7f0a0c7a;
    public static final int txtWeight = 0x7f0a0c7b;
    public static final int txtWeightAndBMI = 0x7f0a0c7c;
    public static final int txtWeightGoal = 0x7f0a0c7d;
    public static final int txtWeightGoalL = 0x7f0a0c7e;
    public static final int txtWeightLoss = 0x7f0a0c7f;
    public static final int txtWhatsApp = 0x7f0a0c80;
    public static final int txtWorkOutTitle = 0x7f0a0c81;
    public static final int txtWorkoutDay = 0x7f0a0c82;
    public static final int txtWorkoutExercises = 0x7f0a0c83;
    public static final int txtWorkoutId = 0x7f0a0c84;
    public static final int txtWorkoutLabel = 0x7f0a0c85;
    public static final int txtWorkoutName = 0x7f0a0c86;
    public static final int txtWorkoutPlan = 0x7f0a0c87;
    public static final int txtWorkoutPlanName = 0x7f0a0c88;
    public static final int txtWorkoutStatus = 0x7f0a0c89;
    public static final int txtWorkoutTime = 0x7f0a0c8a;
    public static final int txtWoroutDaysInweek = 0x7f0a0c8b;
    public static final int txtWrist = 0x7f0a0c8c;
    public static final int txtWtAnalysis = 0x7f0a0c8d;
    public static final int txtYesterdaySteps = 0x7f0a0c8e;
    /**
     * The sort is by character code, so upper case comes before lower case. That is why txtsteps
     * follows txtYesterdaySteps: 's' (0x73) sorts after 'Y' (0x59). Its entry 0x0c8f is one more
     * than txtYesterdaySteps' 0x0c8e.
     */
    public static final int txtsteps = 0x7f0a0c8f;
    /**
     * Names from here on no longer share the txt prefix, but the numbering continues without a
     * gap: 0x0c90 directly follows 0x0c8f.
     */
    public static final int unchecked = 0x7f0a0c90;
    public static final int uniform = 0x7f0a0c91;
    public static final int unitQtyDetailsLay = 0x7f0a0c92;
    public static final int unlabeled = 0x7f0a0c93;
    public static final int up = 0x7f0a0c94;
    public static final int upgradeTxtLayout = 0x7f0a0c95;
    public static final int uploadButtonLayout = 0x7f0a0c96;
    public static final int uploadPhotoLayout = 0x7f0a0c97;
    public static final int uploadProgressLayout = 0x7f0a0c98;
    public static final int uploadProgressTxt = 0x7f0a0c99;
    public static final int uploadWOVideoLayout = 0x7f0a0c9a;
    public static final int uploadingLayout = 0x7f0a0c9b;
    public static final int upperAbdomenInputLayout = 0x7f0a0c9c;
    public static final int upperArmsInputLayout = 0x7f0a0c9d;
    public static final int upperMeasurementInputLayout = 0x7f0a0c9e;
    public static final int useLogo = 0x7f0a0c9f;
    public static final int userAttrContainer = 0x7f0a0ca0;
    public static final int userChannelGifAvatar = 0x7f0a0ca1;
    public static final int userCommentImg = 0x7f0a0ca2;
    public static final int userCommentMsgTxt = 0x7f0a0ca3;
    public static final int userCommentNameTxt = 0x7f0a0ca4;
    public static final int userCommentRelative = 0x7f0a0ca5;
    public static final int userFollow = 0x7f0a0ca6;
    public static final int userImage = 0x7f0a0ca7;
    public static final int userImg = 0x7f0a0ca8;
    public static final int userName = 0x7f0a0ca9;
    public static final int vegImg = 0x7f0a0caa;
    public static final int verifiedBadge = 0x7f0a0cab;
    public static final int vertical = 0x7f0a0cac;
    public static final int verticalExercisesLayout = 0x7f0a0cad;
    public static final int verticalExercisesRV = 0x7f0a0cae;
    public static final int verticalRV = 0x7f0a0caf;
    public static final int videoCallImg = 0x7f0a0cb0;
    public static final int videoCallLayout = 0x7f0a0cb1;
    public static final int videoControls = 0x7f0a0cb2;
    public static final int videoImg = 0x7f0a0cb3;
    public static final int videoLay = 0x7f0a0cb4;
    public static final int videoLayout = 0x7f0a0cb5;
    public static final int videoLinkLayout = 0x7f0a0cb6;
    public static final int videoPlayerView = 0x7f0a0cb7;
    public static final int videoTitle = 0x7f0a0cb8;
    public static final int videoTrimmer = 0x7f0a0cb9;
    public static final int videoView = 0x7f0a0cba;
    /**
     * Snake_case and camelCase names share one sequence. In character code order '_' (0x5f) falls
     * between the upper- and lower-case letters, so video_decoder_gl_surface_view comes after
     * videoView.
     */
    public static final int video_decoder_gl_surface_view = 0x7f0a0cbb;
    public static final int video_loader = 0x7f0a0cbc;
    public static final int video_title = 0x7f0a0cbd;
    public static final int viewAnalysisLayout = 0x7f0a0cbe;
    public static final int viewAppointmentsLayout = 0x7f0a0cbf;
    public static final int viewAssessmentLayout = 0x7f0a0cc0;
    public static final int viewCustomClientFormHistoryLayout = 0x7f0a0cc1;
    public static final int viewDetailsLayout = 0x7f0a0cc2;
    public static final int viewDiaryLayout = 0x7f0a0cc3;
    public static final int viewFriday = 0x7f0a0cc4;
    public static final int viewHistoryLayout = 0x7f0a0cc5;
    public static final int viewImg = 0x7f0a0cc6;
    public static final int viewLine = 0x7f0a0cc7;
    public static final int viewMainPost = 0x7f0a0cc8;
    public static final int viewMeasurementLayout = 0x7f0a0cc9;
    public static final int viewMonday = 0x7f0a0cca;
    public static final int viewParqFormLayout = 0x7f0a0ccb;
    public static final int viewPaymentDetailsBtn = 0x7f0a0ccc;
    public static final int viewPhysioFormLayout = 0x7f0a0ccd;
    public static final int viewPrLbl = 0x7f0a0cce;
    public static final int viewReplyPost = 0x7f0a0ccf;
    public static final int viewSaturday = 0x7f0a0cd0;
    public static final int viewSunday = 0x7f0a0cd1;
    public static final int viewThursday = 0x7f0a0cd2;
    public static final int viewTuesday = 0x7f0a0cd3;
    public static final int viewWOBtn = 0x7f0a0cd4;
    public static final int viewWednesday = 0x7f0a0cd5;
    public static final int viewWtPlanHistoryLayout = 0x7f0a0cd6;
    /**
     * The view_ names come from the AndroidX libraries, not from this app's own layouts. They sit
     * in the same 0x7f0a id space, so app code must not declare a view id with any of these names.
     */
    public static final int view_offset_helper = 0x7f0a0cd7;
    public static final int view_tag_instance_handle = 0x7f0a0cd8;
    public static final int view_tag_native_id = 0x7f0a0cd9;
    public static final int view_tree_lifecycle_owner = 0x7f0a0cda;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0cdb;
    public static final int view_tree_view_model_store_owner = 0x7f0a0cdc;
    public static final int visceralInputLayout = 0x7f0a0cdd;
    public static final int visible = 0x7f0a0cde;
    /**
     * Entry 0x0cdf. Like every other entry, it follows the id before it with no gap, and it also
     * sorts after visible by name.
     */
    public static final int visible_removing_fragment_view_tag = 0x7f0a0cdf;
    public static final int waistField = 0x7f0a0ce0;
    public static final int waistFieldInCm = 0x7f0a0ce1;
    public static final int waistFieldInInches = 0x7f0a0ce2;
    public static final int waistInputLayout = 0x7f0a0ce3;
    public static final int waterIntakeLayout = 0x7f0a0ce4;
    public static final int waterL = 0x7f0a0ce5;
    public static final int waterReminderCV = 0x7f0a0ce6;
    public static final int waterTargetLabel = 0x7f0a0ce7;
    public static final int waterTxt = 0x7f0a0ce8;
    public static final int webView = 0x7f0a0ce9;
    public static final int websiteUrl = 0x7f0a0cea;
    public static final int wednesday = 0x7f0a0ceb;
    public static final int week = 0x7f0a0cec;
    public static final int weeklyImg = 0x7f0a0ced;
    public static final int weightField = 0x7f0a0cee;
    public static final int weightHeightLayout = 0x7f0a0cef;
    public static final int weightL = 0x7f0a0cf0;
    public static final int weightLabel = 0x7f0a0cf1;
    public static final int weightLayout = 0x7f0a0cf2;
    public static final int weightLbl = 0x7f0a0cf3;
    public static final int weightLossInputLayout = 0x7f0a0cf4;
    public static final int weightRepsHeader = 0x7f0a0cf5;
    public static final int weightRepsLbl = 0x7f0a0cf6;
    public static final int weightTargetHeaderL = 0x7f0a0cf7;
    public static final int weightTargetL = 0x7f0a0cf8;
    public static final int weightTextInput = 0x7f0a0cf9;
    public static final int weightTitleTxt = 0x7f0a0cfa;
    public static final int weightTxt = 0x7f0a0cfb;
    public static final int weightUnitL = 0x7f0a0cfc;
    public static final int weightUnitLbl = 0x7f0a0cfd;
    public static final int whatsImg = 0x7f0a0cfe;
    public static final int when_playing = 0x7f0a0cff;
    public static final int wide = 0x7f0a0d00;
    public static final int withText = 0x7f0a0d01;
    public static final int woBenefits = 0x7f0a0d02;
    public static final int woBenefitsLabel = 0x7f0a0d03;
    public static final int woBodyPart = 0x7f0a0d04;
    public static final int woDescription = 0x7f0a0d05;
    public static final int woDescriptionLabel = 0x7f0a0d06;
    public static final int woDivider = 0x7f0a0d07;
    public static final int woGif = 0x7f0a0d08;
    public static final int woImg = 0x7f0a0d09;
    public static final int woInstruction = 0x7f0a0d0a;
    public static final int woInstructionLabel = 0x7f0a0d0b;
    public static final int woName = 0x7f0a0d0c;
    public static final int woORLabel = 0x7f0a0d0d;
    public static final int woSectionL = 0x7f0a0d0e;
    public static final int woTimeInfoL = 0x7f0a0d0f;
    public static final int woTips = 0x7f0a0d10;
    public static final int woTipsLabel = 0x7f0a0d11;
    public static final int woType = 0x7f0a0d12;
    public static final int woVideo = 0x7f0a0d13;
    public static final int woVideoLabel = 0x7f0a0d14;
    public static final int workoutDayNameLabel = 0x7f0a0d15;
    public static final int workoutDayRecyler = 0x7f0a0d16;
    public static final int workoutHrs = 0x7f0a0d17;
    public static final int workoutHrsLabel = 0x7f0a0d18;
    public static final int workoutL = 0x7f0a0d19;
    public static final int workoutLayout = 0x7f0a0d1a;
    public static final int workoutMissedInfoL = 0x7f0a0d1b;
    public static final int workoutMuscle = 0x7f0a0d1c;
    public static final int workoutName = 0x7f0a0d1d;
    public static final int workoutRecordedInfoL = 0x7f0a0d1e;
    public static final int workoutSets = 0x7f0a0d1f;
    public static final int workoutTime = 0x7f0a0d20;
    public static final int workoutTitle = 0x7f0a0d21;
    public static final int workoutType = 0x7f0a0d22;
    public static final int workoutWeight = 0x7f0a0d23;
    public static final int workoutreps = 0x7f0a0d24;
    public static final int workoutsLayout = 0x7f0a0d25;
    public static final int worm = 0x7f0a0d26;
    public static final int wrap = 0x7f0a0d27;
    /**
     * wrap_content here is an id entry in type 0x0a. It is not the layout size constant of the
     * same name, so it must not be used where a width or height is expected.
     */
    public static final int wrap_content = 0x7f0a0d28;
    public static final int wristInputLayout = 0x7f0a0d29;
    public static final int wtExerciseLogHeader = 0x7f0a0d2a;
    public static final int youtube_button = 0x7f0a0d2b;
    public static final int youtube_player_seekbar = 0x7f0a0d2c;
    public static final int youtube_player_view = 0x7f0a0d2d;
    public static final int zoom = 0x7f0a0d2e;
    /**
     * The zxing_ names belong to the barcode scanner library and are looked up by that library's
     * own code. Their names have to stay as the library expects them.
     */
    public static final int zxing_back_button = 0x7f0a0d2f;
    public static final int zxing_barcode_scanner = 0x7f0a0d30;
    public static final int zxing_barcode_surface = 0x7f0a0d31;
    public static final int zxing_camera_closed = 0x7f0a0d32;
    public static final int zxing_camera_error = 0x7f0a0d33;
    public static final int zxing_decode = 0x7f0a0d34;
    public static final int zxing_decode_failed = 0x7f0a0d35;
    public static final int zxing_decode_succeeded = 0x7f0a0d36;
    public static final int zxing_possible_result_points = 0x7f0a0d37;
    public static final int zxing_preview_failed = 0x7f0a0d38;
    /**
     * This name is kept exactly as written, spelling included, because the library looks it up
     * under this name.
     */
    public static final int zxing_prewiew_size_ready = 0x7f0a0d39;
    public static final int zxing_status_view = 0x7f0a0d3a;
    /**
     * This is the last entry, 0x0d3b, which is 3387. The entry field is 16 bits, so this type can
     * hold up to 0xffff entries before running out of room.
     */
    public static final int zxing_viewfinder_view = 0x7f0a0d3b;
}
