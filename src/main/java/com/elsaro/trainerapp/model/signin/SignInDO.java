/*
 * Binds a JSON object with five capitalised keys to String fields through Gson's @SerializedName,
 * and each getter and setter reads or writes the same public field. Payload and TrainerId start as
 * empty strings, so a key absent from the JSON leaves "" there. The first-name, last-name and
 * user-id fields have no default and stay null when their keys are absent.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class SignInDO {
    /**
     * Gson matches keys exactly and case-sensitively, so a JSON key spelled "payload" would not
     * fill this field and the "" default would remain.
     */
    @SerializedName("Payload")
    public String payload = "";

    @SerializedName("TrainerFirstName")
    public String trainerFirstName;

    @SerializedName("TrainerId")
    public String trainerId = "";

    @SerializedName("TrainerLastName")
    public String trainerLastName;

    @SerializedName("TrainerUserId")
    public String trainerUserId;

    public String getPayload() {
        return this.payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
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

    public String getTrainerUserId() {
        return this.trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }
}
