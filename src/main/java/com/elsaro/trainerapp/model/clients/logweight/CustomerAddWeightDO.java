/*
 * Gson maps the JSON key MeasurementId onto the one field this object carries.
 */
package com.elsaro.trainerapp.model.clients.logweight;

import com.google.gson.annotations.SerializedName;

public class CustomerAddWeightDO {


    @SerializedName("MeasurementId")
    private String MeasurementId;

    public String getMeasurementId() {
        return MeasurementId;
    }

    public void setMeasurementId(String measurementId) {
        // Works without this. only because the parameter differs in case from the field.
        MeasurementId = measurementId;
    }

}
