/*
 * Gson reads one dated measurement with its front, back and side image values into this object;
 * ProgressComparisonDO holds lists of these for its two dates.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import com.google.gson.annotations.SerializedName;

public class ProgressComparison {
    /**
     * Every field starts as an empty string: a key absent from the JSON leaves it empty, while an
     * explicit JSON null replaces it with null, so check for both.
     */
    @SerializedName("MeasurementId")
    private String measurementId = "";

    @SerializedName("MeasurementDate")
    private String measurementDate = "";

    @SerializedName("FrontImg")
    private String frontImg = "";

    @SerializedName("BackImg")
    private String backImg = "";

    @SerializedName("SideImg")
    private String sideImg = "";

    public String getBackImg() {
        return backImg;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getMeasurementDate() {
        return measurementDate;
    }

    public String getMeasurementId() {
        return measurementId;
    }

    public String getSideImg() {
        return sideImg;
    }

    /**
     * Setters accept null and overwrite the empty default.
     */
    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setMeasurementDate(String measurementDate) {
        this.measurementDate = measurementDate;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }

    public void setSideImg(String sideImg) {
        this.sideImg = sideImg;
    }
}
