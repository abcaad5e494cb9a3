/*
 * Holds eleven String values that Gson binds from capitalised JSON keys: a fitness-center id and
 * key, a phone-verified flag, an owner id, a payload, a resend code, and the trainer's names, ids
 * and profile picture. Every field is private and starts as "", so a key absent from the JSON
 * leaves an empty string rather than null. A key sent with an explicit JSON null still sets that
 * field to null. Each getter and setter reads or writes only its own field, with no validation or
 * conversion.
 */
package com.elsaro.trainerapp.model.signup;

import com.google.gson.annotations.SerializedName;

public class VerifyCenterDO {
    @SerializedName("FitnessCenterId")
    private String fitnessCenterId = "";
    @SerializedName("FitnessCenterKey")
    private String fitnessCenterKey = "";
    /**
     * The phone-verified flag is text, not a boolean, so its "" default is neither true nor false
     * until the JSON supplies a value.
     */
    @SerializedName("IsPhoneVerified")
    private String isPhoneVerified = "";
    @SerializedName("OwnerId")
    private String ownerId = "";
    /**
     * The field is spelled payLoad, so its accessors are getPayLoad and setPayLoad, unlike
     * getPayload in SignInDO, even though both bind the same JSON key "Payload".
     */
    @SerializedName("Payload")
    private String payLoad = "";
    @SerializedName("ResendCode")
    private String resendCode = "";
    @SerializedName("TrainerFirstName")
    private String trainerFirstName = "";
    @SerializedName("TrainerId")
    private String trainerId = "";
    @SerializedName("TrainerLastName")
    private String trainerLastName = "";
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic = "";
    @SerializedName("TrainerUserId")
    private String trainerUserId = "";

    public String getFitnessCenterId() {
        return this.fitnessCenterId;
    }

    public void setFitnessCenterId(String fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public String getFitnessCenterKey() {
        return this.fitnessCenterKey;
    }

    public void setFitnessCenterKey(String fitnessCenterKey) {
        this.fitnessCenterKey = fitnessCenterKey;
    }

    public String getIsPhoneVerified() {
        return this.isPhoneVerified;
    }

    public void setIsPhoneVerified(String isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getPayLoad() {
        return this.payLoad;
    }

    public void setPayLoad(String payLoad) {
        this.payLoad = payLoad;
    }

    public String getResendCode() {
        return this.resendCode;
    }

    public void setResendCode(String resendCode) {
        this.resendCode = resendCode;
    }

    public String getTrainerFirstName() {
        return this.trainerFirstName;
    }

    public void setTrainerFirstName(String trainerFirstName) {
        this.trainerFirstName = trainerFirstName;
    }

    public String getTrainerId() {
        return this.trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerLastName() {
        return this.trainerLastName;
    }

    public void setTrainerLastName(String trainerLastName) {
        this.trainerLastName = trainerLastName;
    }

    public String getTrainerProfilePic() {
        return this.trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public String getTrainerUserId() {
        return this.trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }
}
