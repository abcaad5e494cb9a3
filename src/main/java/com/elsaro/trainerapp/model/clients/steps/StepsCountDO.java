/*
 * Holds step data that Gson reads from JSON: today's count as a String, plus a list of per-day
 * Analysi entries that each pair a date string with a float step total.
 */
package com.elsaro.trainerapp.model.clients.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepsCountDO {

    @SerializedName("Analysis")
    private List<Analysi> analysis = null;
    @SerializedName("TodayStep")
    private String todayStep = "";

    public List<Analysi> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(List<Analysi> analysis) {
        this.analysis = analysis;
    }

    public String getTodayStep() {
        return todayStep;
    }

    public void setTodayStep(String todayStep) {
        this.todayStep = todayStep;
    }

    public class Analysi {

        @SerializedName("Date")
        private String date = "";
        @SerializedName("TotalSteps")
        private float totalSteps;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getTotalSteps() {
            return totalSteps;
        }

        public void setTotalSteps(float totalSteps) {
            this.totalSteps = totalSteps;
        }

    }
}
