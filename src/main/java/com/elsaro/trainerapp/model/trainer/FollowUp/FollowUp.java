/*
 * Holds one follow-up record as Gson reads it from JSON, with each private field bound to a
 * capitalised JSON key through its SerializedName annotation. Every scalar value, including dates,
 * times and identifiers, is kept as a raw String, so any parsing or comparison happens in the
 * caller. A record can carry a list of PreviousFollowUp entries that use the same keys but have no
 * list of their own, so the history nests only one level deep. The getters and setters only read
 * and write the fields.
 */
package com.elsaro.trainerapp.model.trainer.FollowUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowUp {

    /**
     * Gson matches keys by the exact annotation string, so a change in case or spelling here
     * leaves the field null after parsing, whatever the Java field is called.
     */
    @SerializedName("ContactType")
    private String contactType;
    @SerializedName("Convertibility")
    private String convertibility;
    @SerializedName("CustomerImage")
    private String customerImage;
    @SerializedName("CustomerMobileNumber")
    private String customerMobileNumber;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("CustomerUserId")
    private String customerUserId;
    /**
     * The key reads FollowCreatedAt, without Up, and only this annotation string decides which
     * JSON value lands in the field.
     */
    @SerializedName("FollowCreatedAt")
    private String followCreatedAt;
    /**
     * Date, time and timestamp arrive as three separate Strings, and nothing here keeps them
     * consistent with one another.
     */
    @SerializedName("FollowUpDate")
    private String followUpDate;
    @SerializedName("FollowUpDescription")
    private String followUpDescription;
    @SerializedName("FollowUpResponse")
    private String followUpResponse;
    @SerializedName("FollowUpStatus")
    private String followUpStatus;
    @SerializedName("FollowUpTime")
    private String followUpTime;
    @SerializedName("FollowUpTimeStamp")
    private String followUpTimeStamp;
    @SerializedName("FollowUpType")
    private String followUpType;
    @SerializedName("RecordId")
    private String recordId;
    /**
     * Stays null when the JSON has no PreviousFollowUps key, so readers must check for null before
     * iterating.
     */
    @SerializedName("PreviousFollowUps")
    private List<PreviousFollowUp> previousFollowUps = null;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getConvertibility() {
        return convertibility;
    }

    public void setConvertibility(String convertibility) {
        this.convertibility = convertibility;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getFollowCreatedAt() {
        return followCreatedAt;
    }

    public void setFollowCreatedAt(String followCreatedAt) {
        this.followCreatedAt = followCreatedAt;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getFollowUpDescription() {
        return followUpDescription;
    }

    public void setFollowUpDescription(String followUpDescription) {
        this.followUpDescription = followUpDescription;
    }

    public String getFollowUpResponse() {
        return followUpResponse;
    }

    public void setFollowUpResponse(String followUpResponse) {
        this.followUpResponse = followUpResponse;
    }

    public String getFollowUpStatus() {
        return followUpStatus;
    }

    public void setFollowUpStatus(String followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
    }

    public String getFollowUpTimeStamp() {
        return followUpTimeStamp;
    }

    public void setFollowUpTimeStamp(String followUpTimeStamp) {
        this.followUpTimeStamp = followUpTimeStamp;
    }

    public String getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(String followUpType) {
        this.followUpType = followUpType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this record.
     */
    public List<PreviousFollowUp> getPreviousFollowUps() {
        return previousFollowUps;
    }

    public void setPreviousFollowUps(List<PreviousFollowUp> previousFollowUps) {
        this.previousFollowUps = previousFollowUps;
    }

}
