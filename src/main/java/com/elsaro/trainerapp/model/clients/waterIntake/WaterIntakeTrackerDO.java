/*
 * Holds a water-intake summary that Gson builds from JSON, with @SerializedName mapping average,
 * current and target consumption and a list of per-date Analysis entries onto these fields.
 * Callers read the values through the getters, and nothing here computes or checks them.
 */
package com.elsaro.trainerapp.model.clients.waterIntake;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaterIntakeTrackerDO {

    @SerializedName("AverageConsumption")
    private String averageConsumption;
    @SerializedName("CurrentConsumption")
    private String currentConsumption;
    /**
     * Starts as an empty string, so a response without WaterTarget returns "" from the getter,
     * while the other two strings stay null when their keys are missing.
     */
    @SerializedName("WaterTarget")
    private String waterTarget = "";
    /**
     * Stays null when the Analysis key is absent, so callers must check before iterating.
     */
    @SerializedName("Analysis")
    private List<WaterIntakeTrackerDO.Analysis> analysis = null;

    public List<WaterIntakeTrackerDO.Analysis> getAnalysis() {
        return analysis;
    }

    public String getAverageConsumption() {
        return averageConsumption;
    }

    public String getCurrentConsumption() {
        return currentConsumption;
    }

    public String getWaterTarget() {
        return waterTarget;
    }

    public void setAnalysis(List<WaterIntakeTrackerDO.Analysis> analysis) {
        this.analysis = analysis;
    }

    public void setAverageConsumption(String averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    public void setCurrentConsumption(String currentConsumption) {
        this.currentConsumption = currentConsumption;
    }

    public void setWaterTarget(String waterTarget) {
        this.waterTarget = waterTarget;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing tracker, as tracker.new
     * Analysis(); totalConsumption is a primitive float and is never null.
     */
    public class Analysis {

        @SerializedName("Date")
        private String date;
        @SerializedName("TotalConsumption")
        private float totalConsumption;

        public String getDate() {
            return date;
        }

        public float getTotalConsumption() {
            return totalConsumption;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTotalConsumption(float totalConsumption) {
            this.totalConsumption = totalConsumption;
        }

    }

}
