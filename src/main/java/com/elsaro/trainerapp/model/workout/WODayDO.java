/*
 * Holds one day entry of a workout schedule: a title, a workout name and a rest-day flag, set
 * through the constructor or the setters. Equality and hashing use only the title and the rest-day
 * flag, so two entries that differ only in workout name count as the same.
 */
package com.elsaro.trainerapp.model.workout;

public class WODayDO {
    private boolean isRestDay;
    private String title;
    /**
     * Starts as an empty string, but the constructor replaces it with whatever is passed in, null
     * included.
     */
    private String workoutName = "";

    public WODayDO( String title, String workoutName, boolean isRestDay) {
        this.title = title;
        this.workoutName = workoutName;
        this.isRestDay = isRestDay;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WODayDO other = (WODayDO) obj;
        if (this.isRestDay != other.isRestDay) {
            return false;
        }
        // The title of this instance must be non-null here; the workout name takes no part in the
        // comparison.
        return this.title.equals(other.title);
    }

    public String getTitle() {
        return this.title;
    }

    public String getWorkoutName() {
        return this.workoutName;
    }

    public int hashCode() {
        // Uses the same two fields as equals, e.g. a rest day titled "A" hashes to "A".hashCode()
        // * 31 + 1, and a non-rest day with that title hashes to the same value without the + 1.
        return (this.title.hashCode() * 31) + (this.isRestDay ? 1 : 0);
    }

    public boolean isRestDay() {
        return this.isRestDay;
    }

    public void setRestDay(boolean isRestDay) {
        this.isRestDay = isRestDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }
}
