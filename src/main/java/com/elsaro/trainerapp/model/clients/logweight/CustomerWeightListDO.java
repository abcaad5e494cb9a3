/*
 * Gson reads one page of a client's weight or Bmi records into this object: the page number, the
 * total count, the target weight and the records themselves. Every number arrives as a String, so
 * callers must parse PageNo, TotalCount and each value before doing arithmetic.
 */
package com.elsaro.trainerapp.model.clients.logweight;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerWeightListDO {

    @SerializedName("PageNo")
    private String pageNo;
    @SerializedName("TotalCount")
    private String totalCount;
    /**
     * Either ClientMeasurements or CustomerBmi fills this list; a response with neither key leaves
     * it null rather than empty.
     */
    @SerializedName(value = "ClientMeasurements", alternate = "CustomerBmi")
    private List<ClientMeasurement> clientMeasurements = null;
    @SerializedName("TargetWeightKg")
    private String targetWeight;

    public List<ClientMeasurement> getClientMeasurements() {
        return clientMeasurements;
    }

    public String getPageNo() {
        return pageNo;
    }

    /**
     * targetWeight has no setter, so it is only filled by Gson's reflection or by code inside this
     * class.
     */
    public String getTargetWeight() {
        return targetWeight;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setClientMeasurements(List<ClientMeasurement> clientMeasurements) {
        this.clientMeasurements = clientMeasurements;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public class ClientMeasurement {

        /**
         * This field and the value field below each accept two key names, so a Bmi record's BmiId
         * and Bmi land in the same places as a weight record's MeasurementId and WeightKG.
         */
        @SerializedName(value = "MeasurementId", alternate = "BmiId")
        private String measurementId;
        @SerializedName("RecordDate")
        private String recordDate;
        @SerializedName(value = "WeightKG", alternate = "Bmi")
        private String weightKG;

        public String getMeasurementId() {
            return measurementId;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public void setMeasurementId(String measurementId) {
            this.measurementId = measurementId;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setWeightKG(String weightKG) {
            this.weightKG = weightKG;
        }

    }

}
