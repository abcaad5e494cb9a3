/*
 * Holds sleep data that Gson reads from JSON. The SerializedName annotations map the capitalised
 * JSON keys onto these fields. A list of per-day Analysis entries sits beside the average and
 * today's sleep totals. Every minute count is kept as a String and nothing here parses it, so
 * callers must do any arithmetic themselves.
 */
package com.elsaro.trainerapp.model.clients.sleepTracker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SleepTrackerDO {

    @SerializedName("Analysis")
    private List<Analysis> analysis = null;
    @SerializedName("AverageSleepMinutes")
    private String averageSleepMinutes;
    @SerializedName("TodaysSleepMinutes")
    private String todaysSleepMinutes;

    public List<Analysis> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(List<Analysis> analysis) {
        this.analysis = analysis;
    }

    public String getAverageSleepMinutes() {
        return averageSleepMinutes;
    }

    public void setAverageSleepMinutes(String averageSleepMinutes) {
        this.averageSleepMinutes = averageSleepMinutes;
    }

    public String getTodaysSleepMinutes() {
        return todaysSleepMinutes;
    }

    public void setTodaysSleepMinutes(String todaysSleepMinutes) {
        this.todaysSleepMinutes = todaysSleepMinutes;
    }

    /**
     * This is a non-static inner class, so Java code can only create one through an enclosing
     * instance, as in tracker.new Analysis().
     */
    public class Analysis {

        @SerializedName("Date")
        private String date;
        @SerializedName("TotalSleepMinutes")
        private String totalSleepMinutes;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotalSleepMinutes() {
            return totalSleepMinutes;
        }

        public void setTotalSleepMinutes(String totalSleepMinutes) {
            this.totalSleepMinutes = totalSleepMinutes;
        }

    }
}
