/*
 * Maps one client's profile record from JSON onto a flat set of String fields, each bound to its
 * JSON key by Gson's @SerializedName. The keys cover personal and address details, an emergency
 * contact, body measures such as weight, height, BMI and body fat, daily tracking such as steps,
 * water and sleep, and flag and message strings for plan, session and app-link state. No method
 * computes anything: every getter returns its field and every setter overwrites it. All parsing of
 * numbers, dates and flags is left to callers, and many fields have no initializer, so they read
 * null when their key is absent.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientsProfileDO{
             /**
              * CustomerAge is a string, not a number, so the age is whatever text the JSON carries
              * and callers must parse it. The same holds for every numeric-looking field in this
              * class, such as weight, BMI, steps and check-ins.
              */
             @SerializedName("CustomerAge")
  private String CustomerAge;
             @SerializedName("CustomerCity")
  private String CustomerCity;
             @SerializedName("CustomerCountry")
  private String CustomerCountry;
             @SerializedName("CustomerCoverPic")
  private String CustomerCoverPic;
             /**
              * CustomerDOB is stored exactly as received; no date format is enforced here, so any
              * parsing must match the format the response uses.
              */
             @SerializedName("CustomerDOB")
  private String CustomerDOB;
             @SerializedName("CustomerDaysOfWeek")
  private String CustomerDaysOfWeek;
             @SerializedName("CustomerDaysOfWorkout")
   private String CustomerDaysOfWorkout;
             @SerializedName("CustomerEmail")
   private String CustomerEmail;
             /**
              * The five CustomerEmergency fields are independent and each reads null when its own
              * key is missing, so a partly filled emergency contact is possible.
              */
             @SerializedName("CustomerEmergencyEmail")
  private String CustomerEmergencyEmail;
             @SerializedName("CustomerEmergencyFirstName")
  private String CustomerEmergencyFirstName;
             @SerializedName("CustomerEmergencyLastName")
   private String CustomerEmergencyLastName;
             @SerializedName("CustomerEmergencyPhoneNo")
   private String CustomerEmergencyPhoneNo;
             @SerializedName("CustomerEmergencyRelation")
   private String CustomerEmergencyRelation;
             @SerializedName("CustomerEmploymentStatus")
     private String CustomerEmploymentStatus;
             @SerializedName("CustomerFirstName")
     private String CustomerFirstName;
             @SerializedName("CustomerGender")
     private String CustomerGender;
             @SerializedName("CustomerGoal")
      private String CustomerGoal;
             /**
              * CustomerHeight and CustomerWeightKg arrive as strings with no unit conversion here.
              * Only the weight key names a unit; nothing in this class states the unit for height.
              */
             @SerializedName("CustomerHeight")
      private String CustomerHeight;
             @SerializedName("CustomerLandmark")
   private String CustomerLandmark;
             @SerializedName("CustomerLastName")
   private String CustomerLastName;
             @SerializedName("CustomerLevel")
      private String CustomerLevel;
             @SerializedName("CustomerMobile")
      private String CustomerMobile;
             @SerializedName("CustomerOrganizationName")
   private String CustomerOrganizationName;
             @SerializedName("CustomerPincode")
   private String CustomerPincode;
             @SerializedName("CustomerProfilePic")
   private String CustomerProfilePic;
             @SerializedName("CustomerSourceOfPromo")
   private String CustomerSourceOfPromo;
             @SerializedName("CustomerState")
   private String CustomerState;
             @SerializedName("CustomerStreetAddr1")
   private String CustomerStreetAddr1;
             @SerializedName("CustomerStreetAddr2")
   private String CustomerStreetAddr2;
             /**
              * CustomerUserId and MemberId are bound to different keys, so each getter returns
              * only its own key's value.
              */
             @SerializedName("CustomerUserId")
  private String CustomerUserId;
             @SerializedName("CustomerWeightKg")
  private String CustomerWeightKg;
             @SerializedName("MemberId")
  private String MemberId;
             @SerializedName("MotivationStatus")
  private String MotivationStatus;
             /**
              * TotalCheckins has no initializer, so a response without the key reads null rather
              * than "0".
              */
             @SerializedName("TotalCheckins")
  private String TotalCheckins;
             /**
              * The JSON key is ActivityLevel, but the field and accessors are spelled
              * actvityLevel, so getActvityLevel and setActvityLevel are the names to call. The
              * binding comes from the annotation, so renaming the field alone does not break
              * parsing.
              */
             @SerializedName("ActivityLevel")
  private String actvityLevel;
             @SerializedName("AppInstallStatus")
  private String appInstallStatus;
             /**
              * AppInviteMsg, AppLinkButton and AppLinkMsg start as empty strings, so a missing key
              * yields "" rather than null; an explicit JSON null still overrides that with null.
              */
             @SerializedName("AppInviteMsg")
  private String appInviteMsg ="";
             @SerializedName("AppLinkButton")
   private String appLinkButton ="";
             @SerializedName("AppLinkMsg")
   private String appLinkMsg ="";
             /**
              * BMI and BodyFat are taken as sent. Nothing in this class derives BMI from
              * CustomerHeight and CustomerWeightKg.
              */
             @SerializedName("BMI")
  private String bmi;
             @SerializedName("BodyFat")
  private String bodyFat;
             /**
              * Unlike CanDelete and CanSendLink, this flag has no initializer and reads null when
              * its key is absent.
              */
             @SerializedName("CanClientNumberRedirectWhatsApp")
   private String canClientNumberRedirectWhatsApp;
             /**
              * CanDelete and CanSendLink default to "0" when their keys are absent, while
              * IsDietAssigned and IsRequestedButton default to null. A comparison written as
              * "1".equals(getCanDelete()) gives false for the default and for a JSON null alike,
              * without a null check.
              */
             @SerializedName("CanDelete")
  private String canDelete ="0";
             @SerializedName("CanSendLink")
  private String canSendLink ="0";
             @SerializedName("ChatId")
  private String chatId;
             @SerializedName("CheckedInId")
  private String checkedInId;
             /**
              * clientLevel is public and also has accessors, so it can be changed without
              * setClientLevel; the same holds for waterTarget, yesterdayLogSteps and stepsTarget.
              * ClientLevel and CustomerLevel are two separate keys bound to two separate fields.
              */
             @SerializedName("ClientLevel")
   public String clientLevel ="";
             @SerializedName("ClientType")
   private String clientType;
             @SerializedName("CustomerMembershipStatus")
  private String customerMembershipStatus ="";
             /**
              * isDietAssigned, isSessionAdded and isWorkoutAssigned start with a lowercase i,
              * while IsGymFreeTrial, IsPTFreeTrial and IsRequestedButton start with a capital.
              * Gson matches keys case-sensitively, so these annotation strings must be kept
              * exactly as they are, not normalized.
              */
             @SerializedName("isDietAssigned")
  private String isDietAssigned;
             /**
              * IsGymFreeTrial and IsPTFreeTrial default to "", whereas the lowercase-keyed flags
              * default to null, so absence looks different depending on the key.
              */
             @SerializedName("IsGymFreeTrial")
  private String isGymFreeTrial ="";
             @SerializedName("IsPTFreeTrial")
  private String isPTFreeTrial ="";
             @SerializedName("IsRequestedButton")
  private String isRequestedButton;
             @SerializedName("isSessionAdded")
  private String isSessionAdded;
             /**
              * is_session_start is the only snake_case key in this class; the annotation is what
              * links it to the camel-case field isSessionStart.
              */
             @SerializedName("is_session_start")
   private String isSessionStart;
             @SerializedName("isWorkoutAssigned")
   private String isWorkoutAssigned;
             /**
              * LastBodyPartWorkout and LastBodyPartWorkoutId are kept as two separate strings;
              * nothing here checks that the name and the id belong to the same entry.
              */
             @SerializedName("LastBodyPartWorkout")
   private String lastBodyPartWorkout;
             @SerializedName("LastBodyPartWorkoutId")
   private String lastBodyPartWorkoutId;
             /**
              * The JSON key RecommendedCalories is shortened in Java to recommendedCal, so the
              * accessors are getRecommendedCal and setRecommendedCal.
              */
             @SerializedName("RecommendedCalories")
   private String recommendedCal;
             @SerializedName("RewardPoints")
   private String rewardPoints;
             /**
              * TodaysWaterIntake defaults to null while WaterTarget defaults to "". Code reading
              * both needs a null check on the intake and an empty check on the target before
              * parsing either.
              */
             @SerializedName("TodaysWaterIntake")
    private String todaysWaterIntake;
             @SerializedName("WaterTarget")
    public String waterTarget ="";
             /**
              * WeightDeviation and ExcessWeight are separate keys, and neither is computed from
              * CustomerWeightKg in this class.
              */
             @SerializedName("WeightDeviation")
    private String weightDeviation;
             @SerializedName("WhatsAppMsg")
    private String whatsAppMsg ="";
             /**
              * TodayStep defaults to "0", so a missing key parses to zero steps, while
              * YesterdayLogSteps and StepsTarget default to null. For a response without these
              * keys, Integer.parseInt(getTodayStep()) gives 0, but getStepsTarget() returns null
              * and must be checked before parsing.
              */
             @SerializedName("TodayStep")
    private String  todayStep ="0";
             @SerializedName("YesterdayLogSteps")
    public String  yesterdayLogSteps;
            @SerializedName("StepsTarget")
    public String  stepsTarget;
             /**
              * ExcessWeight, DietPlanType, TodaySleepTracker, ShowClientNumber and CustomerIsdCode
              * all default to "", so an absent key reads as empty rather than null.
              */
             @SerializedName("ExcessWeight")
    private String excessWeight ="";
             @SerializedName("DietPlanType")
    private String dietPlanType ="";
             @SerializedName("TodaySleepTracker")
    private String todaySleepTracker ="";
             @SerializedName("ShowClientNumber")
    private String showClientNumber ="";
             /**
              * The ISD code and CustomerMobile are held in separate fields; nothing in this class
              * joins them into one number.
              */
             @SerializedName("CustomerIsdCode")
    private String customerIsdCode ="";

  public String getActvityLevel() {
    return actvityLevel;
  }

  public String getAppInstallStatus() {
    return appInstallStatus;
  }

  public String getAppInviteMsg() {
    return appInviteMsg;
  }

  public String getAppLinkButton() {
    return appLinkButton;
  }

  public String getAppLinkMsg() {
    return appLinkMsg;
  }

  public String getBmi() {
    return bmi;
  }

  public String getBodyFat() {
    return bodyFat;
  }

  public String getCanClientNumberRedirectWhatsApp() {
    return canClientNumberRedirectWhatsApp;
  }

  public String getCanDelete() {
    return canDelete;
  }

  public String getCanSendLink() {
    return canSendLink;
  }

  public String getChatId() {
    return chatId;
  }

  public String getCheckedInId() {
    return checkedInId;
  }

  /**
   * Returns the public clientLevel field, which other code may also have assigned directly.
   */
  public String getClientLevel() {
    return clientLevel;
  }

  public String getClientType() {
    return clientType;
  }

  public String getCustomerAge() {
    return CustomerAge;
  }

  public String getCustomerCity() {
    return CustomerCity;
  }

  public String getCustomerCountry() {
    return CustomerCountry;
  }

  public String getCustomerCoverPic() {
    return CustomerCoverPic;
  }

  public String getCustomerDOB() {
    return CustomerDOB;
  }

  public String getCustomerDaysOfWeek() {
    return CustomerDaysOfWeek;
  }

  public String getCustomerDaysOfWorkout() {
    return CustomerDaysOfWorkout;
  }

  public String getCustomerEmail() {
    return CustomerEmail;
  }

  public String getCustomerEmergencyEmail() {
    return CustomerEmergencyEmail;
  }

  public String getCustomerEmergencyFirstName() {
    return CustomerEmergencyFirstName;
  }

  public String getCustomerEmergencyLastName() {
    return CustomerEmergencyLastName;
  }

  public String getCustomerEmergencyPhoneNo() {
    return CustomerEmergencyPhoneNo;
  }

  public String getCustomerEmergencyRelation() {
    return CustomerEmergencyRelation;
  }

  public String getCustomerEmploymentStatus() {
    return CustomerEmploymentStatus;
  }

  public String getCustomerFirstName() {
    return CustomerFirstName;
  }

  public String getCustomerGender() {
    return CustomerGender;
  }

  public String getCustomerGoal() {
    return CustomerGoal;
  }

  public String getCustomerHeight() {
    return CustomerHeight;
  }

  public String getCustomerIsdCode() {
    return customerIsdCode;
  }

  public String getCustomerLandmark() {
    return CustomerLandmark;
  }

  public String getCustomerLastName() {
    return CustomerLastName;
  }

  public String getCustomerLevel() {
    return CustomerLevel;
  }

  public String getCustomerMembershipStatus() {
    return customerMembershipStatus;
  }

  public String getCustomerMobile() {
    return CustomerMobile;
  }

  public String getCustomerOrganizationName() {
    return CustomerOrganizationName;
  }

  public String getCustomerPincode() {
    return CustomerPincode;
  }

  public String getCustomerProfilePic() {
    return CustomerProfilePic;
  }

  public String getCustomerSourceOfPromo() {
    return CustomerSourceOfPromo;
  }

  public String getCustomerState() {
    return CustomerState;
  }

  public String getCustomerStreetAddr1() {
    return CustomerStreetAddr1;
  }

  public String getCustomerStreetAddr2() {
    return CustomerStreetAddr2;
  }

  public String getCustomerUserId() {
    return CustomerUserId;
  }

  public String getCustomerWeightKg() {
    return CustomerWeightKg;
  }

  public String getDietPlanType() {
    return dietPlanType;
  }

  public String getExcessWeight() {
    return excessWeight;
  }

  public String getIsDietAssigned() {
    return isDietAssigned;
  }

  public String getIsGymFreeTrial() {
    return isGymFreeTrial;
  }

  public String getIsPTFreeTrial() {
    return isPTFreeTrial;
  }

  public String getIsRequestedButton() {
    return isRequestedButton;
  }

  public String getIsSessionAdded() {
    return isSessionAdded;
  }

  public String getIsSessionStart() {
    return isSessionStart;
  }

  public String getIsWorkoutAssigned() {
    return isWorkoutAssigned;
  }

  public String getLastBodyPartWorkout() {
    return lastBodyPartWorkout;
  }

  public String getLastBodyPartWorkoutId() {
    return lastBodyPartWorkoutId;
  }

  public String getMemberId() {
    return MemberId;
  }

  public String getMotivationStatus() {
    return MotivationStatus;
  }

  public String getRecommendedCal() {
    return recommendedCal;
  }

  public String getRewardPoints() {
    return rewardPoints;
  }

  public String getShowClientNumber() {
    return showClientNumber;
  }

  public String getStepsTarget() {
    return stepsTarget;
  }

  public String getTodaySleepTracker() {
    return todaySleepTracker;
  }

  /**
   * Returns "0" when neither Gson nor setTodayStep has supplied a value, because that is the
   * field's initializer.
   */
  public String getTodayStep() {
    return todayStep;
  }

  public String getTodaysWaterIntake() {
    return todaysWaterIntake;
  }

  public String getTotalCheckins() {
    return TotalCheckins;
  }

  public String getWaterTarget() {
    return waterTarget;
  }

  public String getWeightDeviation() {
    return weightDeviation;
  }

  public String getWhatsAppMsg() {
    return whatsAppMsg;
  }

  /**
   * Returns null when YesterdayLogSteps was absent, because, unlike todayStep, this field has no
   * initializer.
   */
  public String getYesterdayLogSteps() {
    return yesterdayLogSteps;
  }

  public void setActvityLevel(String actvityLevel) {
    this.actvityLevel = actvityLevel;
  }

  public void setAppInstallStatus(String appInstallStatus) {
    this.appInstallStatus = appInstallStatus;
  }

  public void setAppInviteMsg(String appInviteMsg) {
    this.appInviteMsg = appInviteMsg;
  }

  public void setAppLinkButton(String appLinkButton) {
    this.appLinkButton = appLinkButton;
  }

  public void setAppLinkMsg(String appLinkMsg) {
    this.appLinkMsg = appLinkMsg;
  }

  public void setBmi(String bmi) {
    this.bmi = bmi;
  }

  public void setBodyFat(String bodyFat) {
    this.bodyFat = bodyFat;
  }

  public void setCanClientNumberRedirectWhatsApp(String canClientNumberRedirectWhatsApp) {
    this.canClientNumberRedirectWhatsApp = canClientNumberRedirectWhatsApp;
  }

  public void setCanDelete(String canDelete) {
    this.canDelete = canDelete;
  }

  public void setCanSendLink(String canSendLink) {
    this.canSendLink = canSendLink;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setCheckedInId(String checkedInId) {
    this.checkedInId = checkedInId;
  }

  /**
   * Writes the same public field that callers can also assign directly, so both routes leave the
   * object in the same state.
   */
  public void setClientLevel(String clientLevel) {
    this.clientLevel = clientLevel;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  /**
   * The setters for the capitalized fields assign without this., which works because each
   * parameter starts with a lowercase letter and so does not hide the field. A parameter renamed
   * to match the field exactly would assign it to itself and leave the field unchanged.
   */
  public void setCustomerAge(String customerAge) {
    CustomerAge = customerAge;
  }

  public void setCustomerCity(String customerCity) {
    CustomerCity = customerCity;
  }

  public void setCustomerCountry(String customerCountry) {
    CustomerCountry = customerCountry;
  }

  public void setCustomerCoverPic(String customerCoverPic) {
    CustomerCoverPic = customerCoverPic;
  }

  public void setCustomerDOB(String customerDOB) {
    CustomerDOB = customerDOB;
  }

  public void setCustomerDaysOfWeek(String customerDaysOfWeek) {
    CustomerDaysOfWeek = customerDaysOfWeek;
  }

  public void setCustomerDaysOfWorkout(String customerDaysOfWorkout) {
    CustomerDaysOfWorkout = customerDaysOfWorkout;
  }

  public void setCustomerEmail(String customerEmail) {
    CustomerEmail = customerEmail;
  }

  public void setCustomerEmergencyEmail(String customerEmergencyEmail) {
    CustomerEmergencyEmail = customerEmergencyEmail;
  }

  public void setCustomerEmergencyFirstName(String customerEmergencyFirstName) {
    CustomerEmergencyFirstName = customerEmergencyFirstName;
  }

  public void setCustomerEmergencyLastName(String customerEmergencyLastName) {
    CustomerEmergencyLastName = customerEmergencyLastName;
  }

  public void setCustomerEmergencyPhoneNo(String customerEmergencyPhoneNo) {
    CustomerEmergencyPhoneNo = customerEmergencyPhoneNo;
  }

  public void setCustomerEmergencyRelation(String customerEmergencyRelation) {
    CustomerEmergencyRelation = customerEmergencyRelation;
  }

  public void setCustomerEmploymentStatus(String customerEmploymentStatus) {
    CustomerEmploymentStatus = customerEmploymentStatus;
  }

  public void setCustomerFirstName(String customerFirstName) {
    CustomerFirstName = customerFirstName;
  }

  public void setCustomerGender(String customerGender) {
    CustomerGender = customerGender;
  }

  public void setCustomerGoal(String customerGoal) {
    CustomerGoal = customerGoal;
  }

  public void setCustomerHeight(String customerHeight) {
    CustomerHeight = customerHeight;
  }

  public void setCustomerIsdCode(String customerIsdCode) {
    this.customerIsdCode = customerIsdCode;
  }

  public void setCustomerLandmark(String customerLandmark) {
    CustomerLandmark = customerLandmark;
  }

  public void setCustomerLastName(String customerLastName) {
    CustomerLastName = customerLastName;
  }

  public void setCustomerLevel(String customerLevel) {
    CustomerLevel = customerLevel;
  }

  public void setCustomerMembershipStatus(String customerMembershipStatus) {
    this.customerMembershipStatus = customerMembershipStatus;
  }

  public void setCustomerMobile(String customerMobile) {
    CustomerMobile = customerMobile;
  }

  public void setCustomerOrganizationName(String customerOrganizationName) {
    CustomerOrganizationName = customerOrganizationName;
  }

  public void setCustomerPincode(String customerPincode) {
    CustomerPincode = customerPincode;
  }

  public void setCustomerProfilePic(String customerProfilePic) {
    CustomerProfilePic = customerProfilePic;
  }

  public void setCustomerSourceOfPromo(String customerSourceOfPromo) {
    CustomerSourceOfPromo = customerSourceOfPromo;
  }

  public void setCustomerState(String customerState) {
    CustomerState = customerState;
  }

  public void setCustomerStreetAddr1(String customerStreetAddr1) {
    CustomerStreetAddr1 = customerStreetAddr1;
  }

  public void setCustomerStreetAddr2(String customerStreetAddr2) {
    CustomerStreetAddr2 = customerStreetAddr2;
  }

  public void setCustomerUserId(String customerUserId) {
    CustomerUserId = customerUserId;
  }

  public void setCustomerWeightKg(String customerWeightKg) {
    CustomerWeightKg = customerWeightKg;
  }

  public void setDietPlanType(String dietPlanType) {
    this.dietPlanType = dietPlanType;
  }

  public void setExcessWeight(String excessWeight) {
    this.excessWeight = excessWeight;
  }

  public void setIsDietAssigned(String isDietAssigned) {
    this.isDietAssigned = isDietAssigned;
  }

  public void setIsGymFreeTrial(String isGymFreeTrial) {
    this.isGymFreeTrial = isGymFreeTrial;
  }

  public void setIsPTFreeTrial(String isPTFreeTrial) {
    this.isPTFreeTrial = isPTFreeTrial;
  }

  public void setIsRequestedButton(String isRequestedButton) {
    this.isRequestedButton = isRequestedButton;
  }

  public void setIsSessionAdded(String isSessionAdded) {
    this.isSessionAdded = isSessionAdded;
  }

  public void setIsSessionStart(String isSessionStart) {
    this.isSessionStart = isSessionStart;
  }

  public void setIsWorkoutAssigned(String isWorkoutAssigned) {
    this.isWorkoutAssigned = isWorkoutAssigned;
  }

  public void setLastBodyPartWorkout(String lastBodyPartWorkout) {
    this.lastBodyPartWorkout = lastBodyPartWorkout;
  }

  public void setLastBodyPartWorkoutId(String lastBodyPartWorkoutId) {
    this.lastBodyPartWorkoutId = lastBodyPartWorkoutId;
  }

  public void setMemberId(String memberId) {
    MemberId = memberId;
  }

  public void setMotivationStatus(String motivationStatus) {
    MotivationStatus = motivationStatus;
  }

  /**
   * Only stores the string; it does not recompute anything from weight, height or activity level.
   */
  public void setRecommendedCal(String recommendedCal) {
    this.recommendedCal = recommendedCal;
  }

  public void setRewardPoints(String rewardPoints) {
    this.rewardPoints = rewardPoints;
  }

  public void setShowClientNumber(String showClientNumber) {
    this.showClientNumber = showClientNumber;
  }

  public void setStepsTarget(String stepsTarget) {
    this.stepsTarget = stepsTarget;
  }

  public void setTodaySleepTracker(String todaySleepTracker) {
    this.todaySleepTracker = todaySleepTracker;
  }

  public void setTodayStep(String todayStep) {
    this.todayStep = todayStep;
  }

  public void setTodaysWaterIntake(String todaysWaterIntake) {
    this.todaysWaterIntake = todaysWaterIntake;
  }

  public void setTotalCheckins(String totalCheckins) {
    TotalCheckins = totalCheckins;
  }

  public void setWaterTarget(String waterTarget) {
    this.waterTarget = waterTarget;
  }

  public void setWeightDeviation(String weightDeviation) {
    this.weightDeviation = weightDeviation;
  }

  public void setWhatsAppMsg(String whatsAppMsg) {
    this.whatsAppMsg = whatsAppMsg;
  }

  /**
   * Like every setter here, it stores the value as given, so passing null clears it.
   */
  public void setYesterdayLogSteps(String yesterdayLogSteps) {
    this.yesterdayLogSteps = yesterdayLogSteps;
  }
}
