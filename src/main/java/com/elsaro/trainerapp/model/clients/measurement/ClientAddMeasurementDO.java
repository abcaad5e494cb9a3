/*
 * Carries the MeasurementId that Gson reads from, or writes under, the JSON key MeasurementId.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import com.google.gson.annotations.SerializedName;

public class ClientAddMeasurementDO {

    @SerializedName("MeasurementId")
    private String MeasurementId;

    public String getMeasurementId() {
        return MeasurementId;
    }

    public void setMeasurementId(String measurementId) {
        // The parameter and the field differ only in case, which keeps this a real assignment.
        MeasurementId = measurementId;
    }

}
