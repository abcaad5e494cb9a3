/*
 * Binds a JSON object whose "FitnessCenterList" array Gson turns into FitnessCenterList entries.
 * Each entry carries a center's logo, name, locality, notification count, payload and trainer id,
 * all as text. The outer class only wraps the list, and the details live in the inner type.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainerGymsDO {

@SerializedName("FitnessCenterList")
public List<FitnessCenterList> fitnessCenterList = null;

public List<FitnessCenterList> getFitnessCenterList() {
return fitnessCenterList;
}

public void setFitnessCenterList(List<FitnessCenterList> fitnessCenterList) {
this.fitnessCenterList = fitnessCenterList;
}

/**
 * Declared as a non-static inner class, so code other than Gson that creates one needs an outer
 * TrainerGymsDO, as in outer.new FitnessCenterList().
 */
public class FitnessCenterList {

@SerializedName("FitnessCenterLogo")
public String fitnessCenterLogo;
@SerializedName("FitnessCenterName")
public String fitnessCenterName;
@SerializedName("FitnessLocality")
public String fitnessLocality;
/**
 * The JSON key "NotificationCount" lands in notifCount, so the accessors are getNotifCount and
 * setNotifCount, and the count stays a String.
 */
@SerializedName("NotificationCount")
public String notifCount;
@SerializedName("Payload")
public String payload;
@SerializedName("TrainerId")
public String trainerId = "";

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public void setFitnessCenterLogo(String fitnessCenterLogo) {
        this.fitnessCenterLogo = fitnessCenterLogo;
    }

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public void setFitnessCenterName(String fitnessCenterName) {
        this.fitnessCenterName = fitnessCenterName;
    }

    public String getFitnessLocality() {
        return fitnessLocality;
    }

    public void setFitnessLocality(String fitnessLocality) {
        this.fitnessLocality = fitnessLocality;
    }

    public String getNotifCount() {
        return notifCount;
    }

    public void setNotifCount(String notifCount) {
        this.notifCount = notifCount;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

}
}
