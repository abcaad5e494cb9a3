/*
 * Pairs one day's date text with the calories earned that day; Gson reads them from the "Date" and
 * "DailyEarnedCalories" keys, and both stay unparsed strings.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

public class DailyCaloriesIntake {

    @SerializedName("Date")
    private String recordDate;
    @SerializedName("DailyEarnedCalories")
    private String dailyEarnedCalories;

    /**
     * This is the only constructor, so code that creates entries must supply both values; there is
     * no no-argument form.
     */
    public DailyCaloriesIntake(String recordDate, String dailyEarnedCalories) {
        this.recordDate = recordDate;
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public String getDailyEarnedCalories() {
        return dailyEarnedCalories;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setDailyEarnedCalories(String dailyEarnedCalories) {
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
