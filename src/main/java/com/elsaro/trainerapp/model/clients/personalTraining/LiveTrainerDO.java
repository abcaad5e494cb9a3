/*
 * Holds one trainer's id, name, phone number and profile picture value as read from JSON by Gson,
 * which fills each field from the capitalised key in its annotation, not from the field or
 * accessor name.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

public class LiveTrainerDO {

    /**
     * None of the four fields has a default value, so any key missing from the JSON leaves that
     * field null, and its getter returns that null unchanged.
     */
    @SerializedName("TrainerId")
    private String trainerId;
    @SerializedName("TrainerName")
    private String trainerName;
    @SerializedName("TrainerPhoneNo")
    private String trainerPhoneNo;
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic;

    public String getTrainerId() {
        return trainerId;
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

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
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
}
