package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;

import java.util.List;

/**
 * The type Other fitness wo do.
 */
public class OtherFitnessWODO {

    /**
     * Reads only "CustomerWorkoutExercise", with none of the alternate keys ExercisesDO accepts.
     */
    @SerializedName("CustomerWorkoutExercise")
    private List<WorkoutDO> workouts = null;
    /**
     * None of these fields have defaults; every one is null when its key is missing.
     */
    @SerializedName("Sponsored")
    private List<BlogsDO> feeds;
    @SerializedName("Promotions")
    private List<PromotionalDO> promotions;
    @SerializedName("FeedTitle")
    private String listTitle;
    @SerializedName("NextScheduleTitle")
    private String nextScheduleTitle;
    @SerializedName("NextSchedule")
    private String nextSchedule;
    @SerializedName("ScreenTitle")
    private String screenTitle;
    /**
     * Timer bounds are raw strings with no ordering check between start and end.
     */
    @SerializedName("TimerStartDate")
    private String timerStartDate;
    /**
     * This class has no accessors for timerStartDate; only the end date is exposed.
     */
    @SerializedName("TimerEndDate")
    private String timerEndDate;

    /**
     * Gets feeds.
     *
     * @return the feeds
     */
    public List<BlogsDO> getFeeds() {
        return feeds;
    }

    /**
     * Gets list title.
     *
     * @return the list title
     */
    public String getListTitle() {
        return listTitle;
    }

    /**
     * Gets next schedule.
     *
     * @return the next schedule
     */
    public String getNextSchedule() {
        return nextSchedule;
    }

    /**
     * Gets next schedule title.
     *
     * @return the next schedule title
     */
    public String getNextScheduleTitle() {
        return nextScheduleTitle;
    }

    /**
     * Gets promotions.
     *
     * @return the promotions
     */
    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    /**
     * Gets screen title.
     *
     * @return the screen title
     */
    public String getScreenTitle() {
        return screenTitle;
    }

    /**
     * Gets timer end date.
     *
     * @return the timer end date
     */
    public String getTimerEndDate() {
        return timerEndDate;
    }

    /**
     * Gets workouts.
     *
     * @return the workouts
     */
    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    /**
     * Sets feeds.
     *
     * @param feeds the feeds
     */
    public void setFeeds(List<BlogsDO> feeds) {
        this.feeds = feeds;
    }

    /**
     * Sets list title.
     *
     * @param listTitle the list title
     */
    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    /**
     * Sets next schedule.
     *
     * @param nextSchedule the next schedule
     */
    public void setNextSchedule(String nextSchedule) {
        this.nextSchedule = nextSchedule;
    }

    /**
     * Sets next schedule title.
     *
     * @param nextScheduleTitle the next schedule title
     */
    public void setNextScheduleTitle(String nextScheduleTitle) {
        this.nextScheduleTitle = nextScheduleTitle;
    }

    /**
     * Sets promotions.
     *
     * @param promotions the promotions
     */
    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    /**
     * Sets screen title.
     *
     * @param screenTitle the screen title
     */
    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    /**
     * Sets timer end date.
     *
     * @param timerEndDate the timer end date
     */
    public void setTimerEndDate(String timerEndDate) {
        this.timerEndDate = timerEndDate;
    }

    /**
     * Sets workouts.
     *
     * @param workouts the workouts
     */
    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

}
