/*
 * Holds one customer's intake form as Gson maps it to and from JSON: identity and body details,
 * goal and level, free-text diet and exercise notes, and a set of health-screening answers. Each
 * field is a String bound to a capitalised JSON key by its annotation, and the getters and setters
 * only read and assign, with no checks or conversions. The class has an implicit no-argument
 * constructor, so Gson runs the field initializers. A key missing from the response therefore
 * leaves "" or "0" in place, while a key sent as JSON null still stores null.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches keys case-sensitively and ignores keys it does not know, so changing an annotation
 * string makes that field quietly keep its initial value when a response is read.
 */
public class CustomerFormDetailsDO {
    @SerializedName("CustomerUserId")
    private String customerUserId="";
    @SerializedName("CustomerProfilePic")
    private String customerProfilePic="";
    @SerializedName("CustomerFirstName")
    private String customerFirstName="";
    @SerializedName("CustomerLastName")
    private String customerLastName="";
    @SerializedName("CustomerGender")
    private String customerGender="";
    /**
     * The date of birth is kept as the raw string from the server; no format is checked or parsed
     * here.
     */
    @SerializedName("CustomerDOB")
    private String customerDOB="";
    @SerializedName("CustomerEmail")
    private String customerEmail="";
    /**
     * The JSON key carries a "Kg" suffix that the field and its accessors drop, so
     * getCustomerWeight and setCustomerWeight work on the value sent as CustomerWeightKg. Weight,
     * height and waist are all strings, so any arithmetic needs the caller to parse them, and
     * Float.parseFloat on the empty default throws NumberFormatException.
     */
    @SerializedName("CustomerWeightKg")
    private String customerWeight="";
    @SerializedName("CustomerHeight")
    private String customerHeight="";
    @SerializedName("CustomerWaist")
    private String customerWaist="";
    @SerializedName("CustomerGoal")
    private String customerGoal="";
    @SerializedName("CustomerLevel")
    private String customerLevel="";
    /**
     * DietDetails and ExerciseRoutine are single strings, so any structure inside them is left to
     * the caller to interpret.
     */
    @SerializedName("DietDetails")
    private String dietDetails="";
    @SerializedName("ExerciseRoutine")
    private String exerciseRoutine="";
    @SerializedName("TakingAnyDrugPrescriptions")
    private String takingAnyDrugPrescriptions="";
    @SerializedName("HeartCondition")
    private String heartCondition="";
    /**
     * From here on, the pain, dizziness, joint, blood-pressure, smoking, alcohol and pregnancy
     * answers start as "0" instead of "". A form read without those keys, or a new object sent
     * unchanged, carries "0" for each of them. The free-text answers between them (other reason,
     * medicine, surgery, injury) start empty, as do the prescription and heart-condition answers
     * above.
     */
    @SerializedName("PhysicalActivityPain")
    private String physicalActivityPain="0";
    @SerializedName("NonPhysicalActivityPain")
    private String nonPhysicalActivityPain="0";
    @SerializedName("AnyDizziness")
    private String anyDizziness="0";
    @SerializedName("AnyJointProblem")
    private String anyJointProblem="0";
    @SerializedName("DoctorPrescritionForBP")
    private String doctorPrescritionForBP="0";
    @SerializedName("OtherReasonPhysicalActivity")
    private String otherReasonPhysicalActivity="";
    @SerializedName("Smoking")
    private String smoking="0";
    @SerializedName("Alcohol")
    private String alcohol="0";
    @SerializedName("AnyMedicine")
    private String anyMedicine="";
    @SerializedName("AnySurgery")
    private String anySurgery="";
    @SerializedName("Pregnancy")
    private String pregnancy="0";
    @SerializedName("AnyPreExisitingInjury")
    private String anyPreExisitingInjury="";

    /**
     * Getters return the stored reference directly, so despite the non-null initializers they
     * return null after a null assignment or a JSON null.
     */
    public String getAlcohol() {
        return alcohol;
    }

    public String getAnyDizziness() {
        return anyDizziness;
    }

    public String getAnyJointProblem() {
        return anyJointProblem;
    }

    public String getAnyMedicine() {
        return anyMedicine;
    }

    public String getAnyPreExisitingInjury() {
        return anyPreExisitingInjury;
    }

    public String getAnySurgery() {
        return anySurgery;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public String getCustomerEmail() {
        return customerEmail;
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

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    /**
     * customerUserId is the only identifier in this form, and its CustomerUserId key is the same
     * one the expiring-plan client entries use, so the two objects can be matched on that value.
     */
    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getCustomerWaist() {
        return customerWaist;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getDietDetails() {
        return dietDetails;
    }

    public String getDoctorPrescritionForBP() {
        return doctorPrescritionForBP;
    }

    public String getExerciseRoutine() {
        return exerciseRoutine;
    }

    public String getHeartCondition() {
        return heartCondition;
    }

    public String getNonPhysicalActivityPain() {
        return nonPhysicalActivityPain;
    }

    public String getOtherReasonPhysicalActivity() {
        return otherReasonPhysicalActivity;
    }

    public String getPhysicalActivityPain() {
        return physicalActivityPain;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getTakingAnyDrugPrescriptions() {
        return takingAnyDrugPrescriptions;
    }

    /**
     * Setters store the argument exactly as given, with no trimming, validation or null check, and
     * Gson writes whatever was set under the annotated key when the object is serialised.
     */
    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public void setAnyDizziness(String anyDizziness) {
        this.anyDizziness = anyDizziness;
    }

    public void setAnyJointProblem(String anyJointProblem) {
        this.anyJointProblem = anyJointProblem;
    }

    public void setAnyMedicine(String anyMedicine) {
        this.anyMedicine = anyMedicine;
    }

    public void setAnyPreExisitingInjury(String anyPreExisitingInjury) {
        this.anyPreExisitingInjury = anyPreExisitingInjury;
    }

    public void setAnySurgery(String anySurgery) {
        this.anySurgery = anySurgery;
    }

    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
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

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setCustomerWaist(String customerWaist) {
        this.customerWaist = customerWaist;
    }

    public void setCustomerWeight(String customerWeight) {
        this.customerWeight = customerWeight;
    }

    public void setDietDetails(String dietDetails) {
        this.dietDetails = dietDetails;
    }

    public void setDoctorPrescritionForBP(String doctorPrescritionForBP) {
        this.doctorPrescritionForBP = doctorPrescritionForBP;
    }

    public void setExerciseRoutine(String exerciseRoutine) {
        this.exerciseRoutine = exerciseRoutine;
    }

    public void setHeartCondition(String heartCondition) {
        this.heartCondition = heartCondition;
    }

    public void setNonPhysicalActivityPain(String nonPhysicalActivityPain) {
        this.nonPhysicalActivityPain = nonPhysicalActivityPain;
    }

    public void setOtherReasonPhysicalActivity(String otherReasonPhysicalActivity) {
        this.otherReasonPhysicalActivity = otherReasonPhysicalActivity;
    }

    public void setPhysicalActivityPain(String physicalActivityPain) {
        this.physicalActivityPain = physicalActivityPain;
    }

    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setTakingAnyDrugPrescriptions(String takingAnyDrugPrescriptions) {
        this.takingAnyDrugPrescriptions = takingAnyDrugPrescriptions;
    }
}
