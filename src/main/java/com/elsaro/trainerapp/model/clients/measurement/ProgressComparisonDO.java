/*
 * Gson reads two lists of ProgressComparison entries, one for each compared date, plus a list of
 * date strings into this object; it only holds them and does not pair or validate the entries.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgressComparisonDO {

    /**
     * FirstDate and SecondDate have no initializer, so each is null when its key is absent, while
     * an empty JSON array gives an empty list.
     */
    @SerializedName("FirstDate")
    private List<ProgressComparison> firstDate;
    @SerializedName("MeasurementLogDate")
    private List<String> measurementLogDate = null;
    @SerializedName("SecondDate")
    private List<ProgressComparison> secondDate;

    public List<ProgressComparison> getFirstDate() {
        return firstDate;
    }

    public List<String> getMeasurementLogDate() {
        return measurementLogDate;
    }

    public List<ProgressComparison> getSecondDate() {
        return secondDate;
    }

    public void setFirstDate(List<ProgressComparison> firstDate) {
        this.firstDate = firstDate;
    }

    public void setMeasurementLogDate(List<String> measurementLogDate) {
        this.measurementLogDate = measurementLogDate;
    }

    public void setSecondDate(List<ProgressComparison> secondDate) {
        this.secondDate = secondDate;
    }
}
