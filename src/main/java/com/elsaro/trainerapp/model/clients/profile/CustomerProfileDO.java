/*
 * Holds one customer's profile as Gson reads it from JSON, with each field bound to the key in its
 * @SerializedName. The getters and setters only read or replace a field, with no checks or
 * conversion. Every value is kept as a String, including age, height, weight and check-in totals,
 * so any arithmetic needs parsing first. Only memberId has a starting value; each other field is
 * null until Gson or a setter fills it.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is the one Gson calls, and that is
 * why memberId's initializer still holds after parsing a payload that lacks the MemberId key.
 */
public class CustomerProfileDO {

    /**
     * Gson's String handling also accepts a bare JSON number for this field, storing 27 as "27",
     * so the field takes the age whether the payload quotes it or not; parse it before comparing
     * ages numerically.
     */
    @SerializedName("CustomerAge")
    private String customerAge;
    @SerializedName("CustomerCity")
    private String customerCity;
    @SerializedName("CustomerCountry")
    private String customerCountry;
    @SerializedName("CustomerCoverPic")
    private String customerCoverPic;
    /**
     * The date of birth is kept as raw text in whatever format the payload uses; nothing here
     * parses or checks it, so age and date of birth are not kept consistent with each other.
     */
    @SerializedName("CustomerDOB")
    private String customerDOB;
    /**
     * The workout days are single strings, not lists, so any separator between days is left inside
     * the text for the caller to split.
     */
    @SerializedName("CustomerDaysOfWeek")
    private String customerDaysOfWeek;
    @SerializedName("CustomerDaysOfWorkout")
    private String customerDaysOfWorkout;
    @SerializedName("CustomerEmail")
    private String customerEmail;
    /**
     * The emergency contact is spread over five fields (email, first name, last name, phone number
     * and relation). Each one is filled or left null on its own, so a contact may be only partly
     * present.
     */
    @SerializedName("CustomerEmergencyEmail")
    private String customerEmergencyEmail;
    @SerializedName("CustomerEmergencyFirstName")
    private String customerEmergencyFirstName;
    @SerializedName("CustomerEmergencyLastName")
    private String customerEmergencyLastName;
    @SerializedName("CustomerEmergencyPhoneNo")
    private String customerEmergencyPhoneNo;
    @SerializedName("CustomerEmergencyRelation")
    private String customerEmergencyRelation;
    @SerializedName("CustomerEmploymentStatus")
    private String customerEmploymentStatus;
    /**
     * First and last name are separate keys with no combined full-name field, so display code
     * joins them itself and must allow either part to be null.
     */
    @SerializedName("CustomerFirstName")
    private String customerFirstName;
    @SerializedName("CustomerGender")
    private String customerGender;
    @SerializedName("CustomerGoal")
    private String customerGoal;
    /**
     * Unlike the weight key, this key names no unit, and the class neither converts nor validates
     * the value.
     */
    @SerializedName("CustomerHeight")
    private String customerHeight;
    @SerializedName("CustomerLandmark")
    private String customerLandmark;
    @SerializedName("CustomerLastName")
    private String customerLastName;
    @SerializedName("CustomerLevel")
    private String customerLevel;
    @SerializedName("CustomerMobile")
    private String customerMobile;
    @SerializedName("CustomerOrganizationName")
    private String customerOrganizationName;
    @SerializedName("CustomerPincode")
    private String customerPincode;
    /**
     * Profile and cover pictures are plain strings holding whatever the payload sends for each
     * image, and nothing here loads or checks them.
     */
    @SerializedName("CustomerProfilePic")
    private String customerProfilePic;
    @SerializedName("CustomerSourceOfPromo")
    private String customerSourceOfPromo;
    @SerializedName("CustomerState")
    private String customerState;
    @SerializedName("CustomerStreetAddr1")
    private String customerStreetAddr1;
    @SerializedName("CustomerStreetAddr2")
    private String customerStreetAddr2;
    /**
     * The user id is held as text, so ids are compared with equals, not ==.
     */
    @SerializedName("CustomerUserId")
    private String customerUserId;
    /**
     * The weight is text like the age; a payload value of 72.5 is stored as "72.5" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("CustomerWeightKg")
    private String customerWeightKg;
    /**
     * It starts as "-", so a profile without a MemberId key returns "-" rather than null. A JSON
     * null for the key or setMemberId(null) still overwrites it with null.
     */
    @SerializedName("MemberId")
    private String memberId = "-";
    @SerializedName("MotivationStatus")
    private String motivationStatus;
    /**
     * The total is held as text, the same as the TotalCheckins key on the stats object, and
     * nothing here ties the two values together.
     */
    @SerializedName("TotalCheckins")
    private String totalCheckins;

    /**
     * From here on each getter returns its field as stored. A key missing from the payload gives
     * null for every field except memberId.
     */
    public String getCustomerAge() {
        return customerAge;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public String getCustomerCoverPic() {
        return customerCoverPic;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public String getCustomerDaysOfWeek() {
        return customerDaysOfWeek;
    }

    public String getCustomerDaysOfWorkout() {
        return customerDaysOfWorkout;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerEmergencyEmail() {
        return customerEmergencyEmail;
    }

    public String getCustomerEmergencyFirstName() {
        return customerEmergencyFirstName;
    }

    public String getCustomerEmergencyLastName() {
        return customerEmergencyLastName;
    }

    public String getCustomerEmergencyPhoneNo() {
        return customerEmergencyPhoneNo;
    }

    public String getCustomerEmergencyRelation() {
        return customerEmergencyRelation;
    }

    public String getCustomerEmploymentStatus() {
        return customerEmploymentStatus;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerHeight() {
        return customerHeight;
    }

    public String getCustomerLandmark() {
        return customerLandmark;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerOrganizationName() {
        return customerOrganizationName;
    }

    public String getCustomerPincode() {
        return customerPincode;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerSourceOfPromo() {
        return customerSourceOfPromo;
    }

    public String getCustomerState() {
        return customerState;
    }

    public String getCustomerStreetAddr1() {
        return customerStreetAddr1;
    }

    public String getCustomerStreetAddr2() {
        return customerStreetAddr2;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getCustomerWeightKg() {
        return customerWeightKg;
    }

    /**
     * This returns "-" when neither the payload nor a setter has supplied a member id.
     */
    public String getMemberId() {
        return memberId;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    /**
     * From here on each setter stores its argument with no trimming, validation or null check, so
     * an empty or null argument replaces whatever Gson had read.
     */
    public void setCustomerAge(String customerAge) {
        this.customerAge = customerAge;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    public void setCustomerCoverPic(String customerCoverPic) {
        this.customerCoverPic = customerCoverPic;
    }

    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public void setCustomerDaysOfWeek(String customerDaysOfWeek) {
        this.customerDaysOfWeek = customerDaysOfWeek;
    }

    public void setCustomerDaysOfWorkout(String customerDaysOfWorkout) {
        this.customerDaysOfWorkout = customerDaysOfWorkout;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerEmergencyEmail(String customerEmergencyEmail) {
        this.customerEmergencyEmail = customerEmergencyEmail;
    }

    public void setCustomerEmergencyFirstName(String customerEmergencyFirstName) {
        this.customerEmergencyFirstName = customerEmergencyFirstName;
    }

    public void setCustomerEmergencyLastName(String customerEmergencyLastName) {
        this.customerEmergencyLastName = customerEmergencyLastName;
    }

    public void setCustomerEmergencyPhoneNo(String customerEmergencyPhoneNo) {
        this.customerEmergencyPhoneNo = customerEmergencyPhoneNo;
    }

    public void setCustomerEmergencyRelation(String customerEmergencyRelation) {
        this.customerEmergencyRelation = customerEmergencyRelation;
    }

    public void setCustomerEmploymentStatus(String customerEmploymentStatus) {
        this.customerEmploymentStatus = customerEmploymentStatus;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerHeight(String customerHeight) {
        this.customerHeight = customerHeight;
    }

    public void setCustomerLandmark(String customerLandmark) {
        this.customerLandmark = customerLandmark;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerOrganizationName(String customerOrganizationName) {
        this.customerOrganizationName = customerOrganizationName;
    }

    public void setCustomerPincode(String customerPincode) {
        this.customerPincode = customerPincode;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerSourceOfPromo(String customerSourceOfPromo) {
        this.customerSourceOfPromo = customerSourceOfPromo;
    }

    public void setCustomerState(String customerState) {
        this.customerState = customerState;
    }

    public void setCustomerStreetAddr1(String customerStreetAddr1) {
        this.customerStreetAddr1 = customerStreetAddr1;
    }

    public void setCustomerStreetAddr2(String customerStreetAddr2) {
        this.customerStreetAddr2 = customerStreetAddr2;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setCustomerWeightKg(String customerWeightKg) {
        this.customerWeightKg = customerWeightKg;
    }

    /**
     * Passing null here removes the "-" placeholder, and later reads return null.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMotivationStatus(String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }
}
