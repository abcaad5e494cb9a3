/*
 * Holds one batch record parsed from JSON by Gson: each annotated field takes the value of the key
 * named in its @SerializedName, and plain getters and setters read and replace it. Every value,
 * counts and times included, is kept as a String, so callers convert values themselves. Besides
 * the mapped keys, the object carries a boolean selection flag that callers toggle through
 * setSelected.
 */
package com.elsaro.trainerapp.model.batches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization; every field is a
 * String or a boolean, so nothing else has to be serializable.
 */
public class BatchList  implements Serializable {

    /**
     * Each String field starts as the empty string, so an instance built with its constructor
     * returns "" rather than null from a getter until a value is set or parsed in.
     */
    @SerializedName("EndTime")
    private String endTime = "";

    @SerializedName("StartTime")
    private String startTime = "";

    @SerializedName("DaysSelected")
    private String daysSelected = "";

    @SerializedName("RoomName")
    private String roomName = "";

    @SerializedName("GenderType")
    private String genderType = "";

    @SerializedName("BatchId")
    private String batchId = "";

    @SerializedName("BatchName")
    private String batchName = "";

    @SerializedName("ServiceSelectedId")
    private String serviceSelectedId = "";

    @SerializedName("ServiceName")
    private String serviceName = "";

    /**
     * Capacity and enrolment are strings, so turning them into numbers needs parsing, and
     * Integer.parseInt on the default "" throws NumberFormatException; check for an empty value
     * before converting.
     */
    @SerializedName("Capacity")
    private String capacity = "";

    @SerializedName("TotalEnrolled")
    private String totalEnrolled = "";

    @SerializedName("BatchInfo")
    private String batchInfo = "";

    @SerializedName("IsBatchOccupied")
    private String isBatchOccupied = "";

    public boolean isSelected = false;

    public String getBatchId() {
        return batchId;
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDaysSelected() {
        return daysSelected;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getIsBatchOccupied() {
        return isBatchOccupied;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSelectedId() {
        return serviceSelectedId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalEnrolled() {
        return totalEnrolled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDaysSelected(String daysSelected) {
        this.daysSelected = daysSelected;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public void setIsBatchOccupied(String isBatchOccupied) {
        this.isBatchOccupied = isBatchOccupied;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSelectedId(String serviceSelectedId) {
        this.serviceSelectedId = serviceSelectedId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalEnrolled(String totalEnrolled) {
        this.totalEnrolled = totalEnrolled;
    }
}
