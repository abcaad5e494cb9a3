package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;

import java.util.List;

/**
 * The type Base workout do.
 */
public class BaseWorkoutDO {

    /**
     * Defaults to an empty string so a missing key leaves "" rather than null; Gson keeps
     * initializers only when the class has a no-arg constructor, as this one does.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    /**
     * The wire key is spelled "isPersonlized"; correcting the spelling here would stop the value
     * from being read.
     */
    @SerializedName("isPersonlized")
    private String isPersonalized;
    /**
     * Defaults to "0" when the key is absent; flags in this model are strings, not booleans, so
     * compare as text.
     */
    @SerializedName("ShowPersonalizeCard")
    private String ShowPersonalizeCard = "0";
    @SerializedName("WorkoutImage")
    private String woImage = "";
    /**
     * No default, so this is null when the key is missing, unlike the empty-string fields around
     * it.
     */
    @SerializedName("IsRestDay")
    private String isRestDay;
    /**
     * No default, so null when absent, while the matching id below defaults to "".
     */
    @SerializedName("TodaysBodyPartWorkout")
    private String todayWOName;
    @SerializedName("TodaysBodyPartWorkoutId")
    private String todayWOID = "";
    @SerializedName("LastBodyPartWorkout")
    private String lastWOName = "";
    @SerializedName("LastSession")
    private String lastSession = "";
    @SerializedName("LastBodyPartWorkoutId")
    private String lastWOID = "";
    @SerializedName("LastWorkoutDate")
    private String lastWOdate = "";
    /**
     * A single object here, whereas the same key maps to a list in BaseWODO; the two classes serve
     * different payload shapes.
     */
    @SerializedName("CustomerWorkoutData")
    private CustomerWorkoutDO customerWorkoutData = null;
    @SerializedName("CustomerActiveCategories")
    private List<SubscriptionCategoryDO> otherFitnessCat = null;
    @SerializedName("BodyParts")
    private List<BodyPartDO> bodyParts = null;
    /**
     * Defaults to "1" when the key is absent, the opposite of ShowPersonalizeCard.
     */
    @SerializedName("ShowGymWorkout")
    private String showGymWO = "1";

    /**
     * Gets body parts.
     *
     * @return the body parts
     */
    public List<BodyPartDO> getBodyParts() {
        return bodyParts;
    }

    /**
     * Gets check in id.
     *
     * @return the check in id
     */
    public String getCheckInId() {
        return checkInId;
    }

    /**
     * Gets customer workout data.
     *
     * @return the customer workout data
     */
    public CustomerWorkoutDO getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    /**
     * Gets is personalized.
     *
     * @return the is personalized
     */
    public String getIsPersonalized() {
        return isPersonalized;
    }

    /**
     * Gets is rest day.
     *
     * @return the is rest day
     */
    public String getIsRestDay() {
        return isRestDay;
    }

    /**
     * Gets last session.
     *
     * @return the last session
     */
    public String getLastSession() {
        return lastSession;
    }

    /**
     * Gets last woid.
     *
     * @return the last woid
     */
    public String getLastWOID() {
        return lastWOID;
    }

    /**
     * Gets last woname.
     *
     * @return the last woname
     */
    public String getLastWOName() {
        return lastWOName;
    }

    /**
     * Gets lastwo date.
     *
     * @return the lastwo date
     */
    public String getLastWOdate() {
        return lastWOdate;
    }

    /**
     * Gets other fitness cat.
     *
     * @return the other fitness cat
     */
    public List<SubscriptionCategoryDO> getOtherFitnessCat() {
        return otherFitnessCat;
    }

    /**
     * Gets show gym wo.
     *
     * @return the show gym wo
     */
    public String getShowGymWO() {
        return showGymWO;
    }

    /**
     * Gets show personalize card.
     *
     * @return the show personalize card
     */
    public String getShowPersonalizeCard() {
        // The field name starts with an upper-case letter, so the setter assigns it without
        // "this.".
        return ShowPersonalizeCard;
    }

    /**
     * Gets today woid.
     *
     * @return the today woid
     */
    public String getTodayWOID() {
        return todayWOID;
    }

    /**
     * Gets today woname.
     *
     * @return the today woname
     */
    public String getTodayWOName() {
        return todayWOName;
    }

    /**
     * Gets wo image.
     *
     * @return the wo image
     */
    public String getWoImage() {
        return woImage;
    }

    /**
     * Sets body parts.
     *
     * @param bodyParts the body parts
     */
    public void setBodyParts(List<BodyPartDO> bodyParts) {
        this.bodyParts = bodyParts;
    }

    /**
     * Sets check in id.
     *
     * @param checkInId the check in id
     */
    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    /**
     * Sets customer workout data.
     *
     * @param customerWorkoutData the customer workout data
     */
    public void setCustomerWorkoutData(CustomerWorkoutDO customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    /**
     * Sets is personalized.
     *
     * @param isPersonalized the is personalized
     */
    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    /**
     * Sets is rest day.
     *
     * @param isRestDay the is rest day
     */
    public void setIsRestDay(String isRestDay) {
        this.isRestDay = isRestDay;
    }

    /**
     * Sets last session.
     *
     * @param lastSession the last session
     */
    public void setLastSession(String lastSession) {
        this.lastSession = lastSession;
    }

    /**
     * Sets last woid.
     *
     * @param lastWOID the last woid
     */
    public void setLastWOID(String lastWOID) {
        this.lastWOID = lastWOID;
    }

    /**
     * Sets last woname.
     *
     * @param lastWOName the last woname
     */
    public void setLastWOName(String lastWOName) {
        this.lastWOName = lastWOName;
    }

    /**
     * Sets lastwo date.
     *
     * @param lastWOdate the lastwo date
     */
    public void setLastWOdate(String lastWOdate) {
        this.lastWOdate = lastWOdate;
    }

    /**
     * Sets other fitness cat.
     *
     * @param otherFitnessCat the other fitness cat
     */
    public void setOtherFitnessCat(List<SubscriptionCategoryDO> otherFitnessCat) {
        this.otherFitnessCat = otherFitnessCat;
    }

    /**
     * Sets show gym wo.
     *
     * @param showGymWO the show gym wo
     */
    public void setShowGymWO(String showGymWO) {
        this.showGymWO = showGymWO;
    }

    /**
     * Sets show personalize card.
     *
     * @param showPersonalizeCard the show personalize card
     */
    public void setShowPersonalizeCard(String showPersonalizeCard) {
        ShowPersonalizeCard = showPersonalizeCard;
    }

    /**
     * Sets today woid.
     *
     * @param todayWOID the today woid
     */
    public void setTodayWOID(String todayWOID) {
        this.todayWOID = todayWOID;
    }

    /**
     * Sets today woname.
     *
     * @param todayWOName the today woname
     */
    public void setTodayWOName(String todayWOName) {
        this.todayWOName = todayWOName;
    }

    /**
     * Sets wo image.
     *
     * @param woImage the wo image
     */
    public void setWoImage(String woImage) {
        this.woImage = woImage;
    }

}
