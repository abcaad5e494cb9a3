package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.b;

/**
 * Gson-mapped client intake form. Every field is a String, so numbers, dates and yes/no answers
 * arrive as text and any parsing happens wherever they are read.
 */
public class CustomerFormDetailsDO {
    /**
     * Each annotation value is the JSON key, and it must match the server spelling exactly.
     * Renaming the Java field is harmless, but editing the key silently leaves the field at its
     * default.
     */
    @b("CustomerUserId")
    private String customerUserId="";
    @b("CustomerProfilePic")
    private String customerProfilePic="";
    @b("CustomerFirstName")
    private String customerFirstName="";
    @b("CustomerLastName")
    private String customerLastName="";
    @b("CustomerGender")
    private String customerGender="";
    @b("CustomerDOB")
    private String customerDOB="";
    @b("CustomerEmail")
    private String customerEmail="";
    /**
     * The JSON key carries a "Kg" suffix that the field and its accessors drop, so searching for
     * the key will not find the getter by name.
     */
    @b("CustomerWeightKg")
    private String customerWeight="";
    @b("CustomerHeight")
    private String customerHeight="";
    @b("CustomerWaist")
    private String customerWaist="";
    @b("CustomerGoal")
    private String customerGoal="";
    @b("CustomerLevel")
    private String customerLevel="";
    @b("DietDetails")
    private String dietDetails="";
    @b("ExerciseRoutine")
    private String exerciseRoutine="";
    @b("TakingAnyDrugPrescriptions")
    private String takingAnyDrugPrescriptions="";
    @b("HeartCondition")
    private String heartCondition="";
    /**
     * The yes/no style answers default to "0" and the free-text answers default to "". That
     * default survives only when the key is absent from the JSON. An explicit JSON null still
     * overwrites it with null.
     */
    @b("PhysicalActivityPain")
    private String physicalActivityPain="0";
    @b("NonPhysicalActivityPain")
    private String nonPhysicalActivityPain="0";
    @b("AnyDizziness")
    private String anyDizziness="0";
    @b("AnyJointProblem")
    private String anyJointProblem="0";
    /**
     * The key keeps the spelling "Prescrition", and the field and accessors follow it. Correcting
     * any one of them alone breaks the mapping or the callers.
     */
    @b("DoctorPrescritionForBP")
    private String doctorPrescritionForBP="0";
    @b("OtherReasonPhysicalActivity")
    private String otherReasonPhysicalActivity="";
    @b("Smoking")
    private String smoking="0";
    @b("Alcohol")
    private String alcohol="0";
    @b("AnyMedicine")
    private String anyMedicine="";
    @b("AnySurgery")
    private String anySurgery="";
    @b("Pregnancy")
    private String pregnancy="0";
    /**
     * "Exisiting" is the key's spelling, and the getter and setter copy it.
     */
    @b("AnyPreExisitingInjury")
    private String anyPreExisitingInjury="";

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
