/*
 * Holds a trainer profile as Gson reads it from JSON, with two nested lists of TrainerCertDO
 * entries and one list of FitnessCenterCategoryDO service entries. All scalar values are Strings,
 * including age, experience and ratings, so any numeric use needs parsing by the caller. Some
 * fields start with defaults that survive a missing key, because Gson builds the object through
 * its implicit no-argument constructor; the lists start null. The class implements Serializable,
 * so a whole profile can be passed with Java serialization.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainerProfileDO implements Serializable {

    /**
     * The key is IsPersonalTraining, while the field and its accessors add "Available". The value
     * is a string, not a boolean, and is not interpreted here.
     */
    @SerializedName("IsPersonalTraining")
    private String isPersonalTrainingAvailable;
    @SerializedName("TrainerAge")
    private String trainerAge;
    @SerializedName("TrainerEmailId")
    private String trainerEmail;
    /**
     * Experience is split into an amount and a units string, so a duration only has meaning when
     * both are read together.
     */
    @SerializedName("TrainerExperience")
    private String trainerExp;
    @SerializedName("TrainerExperienceUnits")
    private String trainerExpUnits;
    @SerializedName("TrainerCoverPic")
    private String trainerCoverPic = "";
    @SerializedName("TrainerGender")
    private String trainerGender = "";
    @SerializedName("TrainerId")
    private String trainerId;
    @SerializedName("TrainerMotivationMsg")
    private String trainerMsg;
    @SerializedName("TrainerName")
    private String trainerName;
    @SerializedName("TrainerPhoneNo")
    private String trainerPhoneNo;
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic;
    /**
     * Both lists start null and stay null when their key is absent, so getTrainerCerts and
     * getTrainerAwards can return null and callers must check before iterating; an empty JSON
     * array gives an empty list instead. The getters return the stored list itself, so changes
     * made through a returned list change the profile.
     */
    @SerializedName("TrainerCerts")
    private List<TrainerCertDO> trainerCerts = null;
    @SerializedName("TrainerAwards")
    private List<TrainerCertDO> trainerAwards = null;
    /**
     * The key is spelled Trainertiming with a lowercase t, and the field and accessors keep that
     * spelling.
     */
    @SerializedName("Trainertiming")
    private String trainertiming = "";
    @SerializedName("TrainerSpecialisation")
    private String trainerSpecialisation;
    /**
     * The CertifiedImage key maps to a field named certified; it is a string defaulting to empty,
     * not a boolean.
     */
    @SerializedName("CertifiedImage")
    private String certified = "";
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; the field
     * stays null until the key is present.
     */
    @SerializedName("FitnessCenterCategory")
    private ArrayList<FitnessCenterCategoryDO> fitnessCenterCategory = null;
    /**
     * The rating defaults to "0" but its count defaults to an empty string, so code that parses
     * the count as a number must handle the empty default.
     */
    @SerializedName("TrainerRatings")
    private String trainerRatings="0";
    @SerializedName("TrainerRatingsCount")
    private String trainerRatingsCount="";
    /**
     * The JSON key is RefernceCode, and the field and accessors keep that spelling; any rename
     * must leave the annotation string unchanged.
     */
    @SerializedName("RefernceCode")
    private String refernceCode = "";


    public String getCertified() {
        return certified;
    }

    public ArrayList<FitnessCenterCategoryDO> getFitnessCenterCategory() {
        return fitnessCenterCategory;
    }

    public String getIsPersonalTrainingAvailable() {
        return isPersonalTrainingAvailable;
    }

    public String getRefernceCode() {
        return refernceCode;
    }

    public String getTrainerAge() {
        return trainerAge;
    }

    public List<TrainerCertDO> getTrainerAwards() {
        return trainerAwards;
    }

    public List<TrainerCertDO> getTrainerCerts() {
        return trainerCerts;
    }

    public String getTrainerCoverPic() {
        return trainerCoverPic;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public String getTrainerExp() {
        return trainerExp;
    }

    public String getTrainerExpUnits() {
        return trainerExpUnits;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerMsg() {
        return trainerMsg;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getTrainerRatings() {
        return trainerRatings;
    }

    public String getTrainerRatingsCount() {
        return trainerRatingsCount;
    }

    public String getTrainerSpecialisation() {
        return trainerSpecialisation;
    }

    public String getTrainertiming() {
        return trainertiming;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setFitnessCenterCategory(ArrayList<FitnessCenterCategoryDO> fitnessCenterCategory) {
        this.fitnessCenterCategory = fitnessCenterCategory;
    }

    public void setIsPersonalTrainingAvailable(String isPersonalTrainingAvailable) {
        this.isPersonalTrainingAvailable = isPersonalTrainingAvailable;
    }

    public void setRefernceCode(String refernceCode) {
        this.refernceCode = refernceCode;
    }

    public void setTrainerAge(String trainerAge) {
        this.trainerAge = trainerAge;
    }

    public void setTrainerAwards(List<TrainerCertDO> trainerAwards) {
        this.trainerAwards = trainerAwards;
    }

    public void setTrainerCerts(List<TrainerCertDO> trainerCerts) {
        this.trainerCerts = trainerCerts;
    }

    public void setTrainerCoverPic(String trainerCoverPic) {
        this.trainerCoverPic = trainerCoverPic;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public void setTrainerExp(String trainerExp) {
        this.trainerExp = trainerExp;
    }

    public void setTrainerExpUnits(String trainerExpUnits) {
        this.trainerExpUnits = trainerExpUnits;
    }

    public void setTrainerGender(String trainerGender) {
        this.trainerGender = trainerGender;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerMsg(String trainerMsg) {
        this.trainerMsg = trainerMsg;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public void setTrainerRatings(String trainerRatings) {
        this.trainerRatings = trainerRatings;
    }

    public void setTrainerRatingsCount(String trainerRatingsCount) {
        this.trainerRatingsCount = trainerRatingsCount;
    }

    public void setTrainerSpecialisation(String trainerSpecialisation) {
        this.trainerSpecialisation = trainerSpecialisation;
    }

    public void setTrainertiming(String trainertiming) {
        this.trainertiming = trainertiming;
    }

    /**
     * This is an inner (non-static) class, so code that creates one with new needs an enclosing
     * instance, as in profile.new FitnessCenterCategoryDO(). It holds a ServiceId and ServiceName
     * pair, both strings, and is Serializable like its enclosing profile.
     */
    public class FitnessCenterCategoryDO implements Serializable {

        @SerializedName("ServiceId")
        private String serviceId;
        @SerializedName("ServiceName")
        private String serviceName;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
