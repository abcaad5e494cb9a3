/*
 * Holds one activity level as a title, a description and a numeric multiplier, all set together by
 * the constructor. The fields are public as well as reachable through the accessors, so callers
 * can read or change them either way.
 */
package com.elsaro.trainerapp.model.fitnesstools;

public class ActivityLevelDO {

    public String title;
    public String description;
    /**
     * No range check is made, so any double, including zero or a negative value, is stored as
     * given.
     */
    public double multiplier;


    public ActivityLevelDO(String title, String description, double multiplier) {
        this.title = title;
        this.description = description;
        this.multiplier = multiplier;
    }

    public String getDescription() {
        return description;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
