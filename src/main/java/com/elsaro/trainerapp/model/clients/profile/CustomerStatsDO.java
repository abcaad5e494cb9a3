/*
 * Holds a customer's workout statistics as Gson reads them from JSON. Counts, hours and dates are
 * Strings, and there are lists of BodyPartStatsDO per body part, SessionStatsDO per category,
 * BlogsDO feed entries, last-week activity strings and CompetitiveStats entries. Getters hand back
 * the stored lists themselves, so a caller that adds to or clears a returned list changes this
 * object. The lists start differently: lastWeekActivity and competitiveStats begin empty, while
 * bodyPartSessions, sessionCounts and sponsoredFeed begin null and stay null when their keys are
 * absent.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.generic.BlogsDO;

import java.util.ArrayList;
import java.util.List;

public class CustomerStatsDO {

    /**
     * Average, formatted and total workout hours come in as three separate strings, and none of
     * them is derived from another here.
     */
    @SerializedName("AvgWorkoutHrs")
    private String avgWorkoutHRs;
    /**
     * This starts null, not empty, so callers must check for null before iterating when the
     * payload may lack BodyPartSession.
     */
    @SerializedName("BodyPartSession")
    private List<BodyPartStatsDO> bodyPartSessions = null;
    @SerializedName("TotalCurrentMonthCheckins")
    private String currentMonthCheckins;
    @SerializedName("FormattedWorkoutHrs")
    private String formattedWorkoutHrs;
    /**
     * This flag is held as text and starts at "1". A payload without IsOtherFitness leaves "1",
     * while a JSON null sets null, so writing "1".equals(value) handles both cases.
     */
    @SerializedName("IsOtherFitness")
    private String isOtherFitness = "1";
    /**
     * The date and time of the last check-in are kept as raw text in whatever format the payload
     * sends.
     */
    @SerializedName("LastCheckInDateTime")
    private String lastCheckinInfo;
    @SerializedName("TotalLastMonthCheckins")
    private String lastMonthCheckins;
    /**
     * This starts as an empty list, so iterating is safe when the key is missing. A JSON null or
     * setLastWeekActivity(null) still makes it null.
     */
    @SerializedName("LastWeekActivity")
    private List<String> lastWeekActivity = new ArrayList<>();
    /**
     * Missed and recorded session totals are text, so a payload count of 3 is stored as "3".
     */
    @SerializedName("TotalMissedSessions")
    private String missedWO;
    @SerializedName("TotalRecordedSessions")
    private String recordedWO;
    @SerializedName("SessionsCount")
    private List<SessionStatsDO> sessionCounts = null;
    @SerializedName("SponsoredFeed")
    private List<BlogsDO> sponsoredFeed;
    @SerializedName("TotalCheckins")
    private String totalCheckins;
    @SerializedName("WorkoutHrs")
    private String workoutHrs;
    @SerializedName("WorkoutStartDate")
    private String workoutStartDate;
    /**
     * This starts empty like lastWeekActivity, unlike the three null-initialised lists above.
     */
    @SerializedName("CompetativeStats")
    private List<CompetitiveStats> competitiveStats = new ArrayList<>();

    /**
     * This is an inner (non-static) class, so code outside needs an enclosing CustomerStatsDO to
     * create one with outer.new CompetitiveStats(). Each entry carries a single Analysis string.
     */
    public class CompetitiveStats {

        @SerializedName("Analysis")
        private String analysis;

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }


    }


    public String getAvgWorkoutHRs() {
        return avgWorkoutHRs;
    }

    /**
     * This may return null, as described at the field; the returned list is the stored one, not a
     * copy.
     */
    public List<BodyPartStatsDO> getBodyPartSessions() {
        return bodyPartSessions;
    }

    /**
     * This returns the stored list itself, so adding to it changes this object.
     */
    public List<CompetitiveStats> getCompetitiveStats() {
        return competitiveStats;
    }

    public String getCurrentMonthCheckins() {
        return currentMonthCheckins;
    }

    public String getFormattedWorkoutHrs() {
        return formattedWorkoutHrs;
    }

    public String getIsOtherFitness() {
        return isOtherFitness;
    }

    public String getLastCheckinInfo() {
        return lastCheckinInfo;
    }

    public String getLastMonthCheckins() {
        return lastMonthCheckins;
    }

    public List<String> getLastWeekActivity() {
        return lastWeekActivity;
    }

    public String getMissedWO() {
        return missedWO;
    }

    public String getRecordedWO() {
        return recordedWO;
    }

    /**
     * This may return null when the payload had no SessionsCount key.
     */
    public List<SessionStatsDO> getSessionCounts() {
        return sessionCounts;
    }

    /**
     * This is null until Gson or the setter supplies SponsoredFeed, because the field has no
     * initializer.
     */
    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public String getWorkoutHrs() {
        return workoutHrs;
    }

    public String getWorkoutStartDate() {
        return workoutStartDate;
    }

    public void setAvgWorkoutHRs(String avgWorkoutHRs) {
        this.avgWorkoutHRs = avgWorkoutHRs;
    }

    public void setBodyPartSessions(List<BodyPartStatsDO> bodyPartSessions) {
        this.bodyPartSessions = bodyPartSessions;
    }

    /**
     * Passing null replaces the empty default, after which getCompetitiveStats returns null.
     */
    public void setCompetitiveStats(List<CompetitiveStats> competitiveStats) {
        this.competitiveStats = competitiveStats;
    }

    public void setCurrentMonthCheckins(String currentMonthCheckins) {
        this.currentMonthCheckins = currentMonthCheckins;
    }

    public void setFormattedWorkoutHrs(String formattedWorkoutHrs) {
        this.formattedWorkoutHrs = formattedWorkoutHrs;
    }

    public void setIsOtherFitness(String isOtherFitness) {
        this.isOtherFitness = isOtherFitness;
    }

    public void setLastCheckinInfo(String lastCheckinInfo) {
        this.lastCheckinInfo = lastCheckinInfo;
    }

    public void setLastMonthCheckins(String lastMonthCheckins) {
        this.lastMonthCheckins = lastMonthCheckins;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up through the
     * getter.
     */
    public void setLastWeekActivity(List<String> lastWeekActivity) {
        this.lastWeekActivity = lastWeekActivity;
    }

    public void setMissedWO(String missedWO) {
        this.missedWO = missedWO;
    }

    public void setRecordedWO(String recordedWO) {
        this.recordedWO = recordedWO;
    }

    public void setSessionCounts(List<SessionStatsDO> sessionCounts) {
        this.sessionCounts = sessionCounts;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public void setWorkoutHrs(String workoutHrs) {
        this.workoutHrs = workoutHrs;
    }

    public void setWorkoutStartDate(String workoutStartDate) {
        this.workoutStartDate = workoutStartDate;
    }
}
