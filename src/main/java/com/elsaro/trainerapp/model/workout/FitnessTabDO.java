package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;

import java.util.List;

/**
 * The type Fitness tab do.
 */
public class FitnessTabDO {

    /**
     * Same keys and defaults as the matching fields in BaseWorkoutDO.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    @SerializedName("LastBodyPartWorkout")
    private String lastWOName = "";
    @SerializedName("LastSession")
    private String lastSession = "";
    @SerializedName("LastBodyPartWorkoutId")
    private String lastWOID = "";
    @SerializedName("LastWorkoutDate")
    private String lastWOdate = "";
    /**
     * Null when absent; the same key is named otherFitnessCat in BaseWorkoutDO.
     */
    @SerializedName("CustomerActiveCategories")
    private List<SubscriptionCategoryDO> activities = null;
    /**
     * Null when absent, so callers must null-check before use.
     */
    @SerializedName("SponsoredFeed")
    private List<BlogsDO> sponsoredFeeds = null;

    /**
     * Gets activities.
     *
     * @return the activities
     */
    public List<SubscriptionCategoryDO> getActivities() {
        return activities;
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
     * Gets sponsored feeds.
     *
     * @return the sponsored feeds
     */
    public List<BlogsDO> getSponsoredFeeds() {
        return sponsoredFeeds;
    }

    /**
     * Sets activities.
     *
     * @param activities the activities
     */
    public void setActivities(List<SubscriptionCategoryDO> activities) {
        this.activities = activities;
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
     * Sets sponsored feeds.
     *
     * @param sponsoredFeeds the sponsored feeds
     */
    public void setSponsoredFeeds(List<BlogsDO> sponsoredFeeds) {
        this.sponsoredFeeds = sponsoredFeeds;
    }

}
