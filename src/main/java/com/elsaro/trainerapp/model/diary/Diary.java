/*
 * Models one diary entry that Gson reads from JSON: dates, media links, the trainer fields, health
 * and diet text, a type and a list of attached notes. Every string field starts as an empty
 * string, so an absent key reads as "" rather than null and callers can test isEmpty() directly.
 * The notes list is the exception and stays null until it is set. Implementing Serializable lets
 * whole entries go through Java serialization, which also needs the Notes elements and the list
 * that holds them to be serializable.
 */
package com.elsaro.trainerapp.model.diary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Diary implements Serializable {

    @SerializedName("DiaryId")
    private String diaryId = "";
    @SerializedName("Date")
    private String date = "";
    @SerializedName("Name")
    private String name = "";
    /**
     * The video, image and PDF links are independent fields that the code never checks against
     * each other, and each stays "" when its key is missing.
     */
    @SerializedName("VideoLink")
    private String videoLink = "";
    @SerializedName("ImageLink")
    private String imageLink = "";
    @SerializedName("CheckInId")
    private String checkInId = "";
    @SerializedName("TrainerId")
    private String trainerId = "";
    @SerializedName("TrainerUserId")
    private String trainerUserId = "";
    @SerializedName("DietActivityRecall")
    private String dietActivityRecall = "";
    @SerializedName("SignSymtoms")
    private String signSymtoms = "";
    @SerializedName("FoodAllowedOrNot")
    private String foodAllowedOrNot = "";
    @SerializedName("MedicalReport")
    private String medicalReport = "";
    @SerializedName("MiscellaneousNotes")
    private String miscellaneousNotes = "";
    /**
     * Free text with no allowed values enforced here; the Type on DiaryListDO is a separate field
     * and nothing links the two.
     */
    @SerializedName("Type")
    private String type = "";
    @SerializedName("PDFLink")
    private String pdfLink = "";
    /**
     * Null rather than an empty list when the response has no Notes key, so loops over getNotes()
     * need a null check first.
     */
    @SerializedName("Notes")
    private List<Notes> notes = null;

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(String diaryId) {
        this.diaryId = diaryId;
    }

    public String getDietActivityRecall() {
        return dietActivityRecall;
    }

    public void setDietActivityRecall(String dietActivityRecall) {
        this.dietActivityRecall = dietActivityRecall;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getMedicalReport() {
        return medicalReport;
    }

    public void setMedicalReport(String medicalReport) {
        this.medicalReport = medicalReport;
    }

    public String getMiscellaneousNotes() {
        return miscellaneousNotes;
    }

    public void setMiscellaneousNotes(String miscellaneousNotes) {
        this.miscellaneousNotes = miscellaneousNotes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    /**
     * Stores the given list reference as it is, so the caller and this entry share one list.
     */
    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    public String getSignSymtoms() {
        return signSymtoms;
    }

    public void setSignSymtoms(String signSymtoms) {
        this.signSymtoms = signSymtoms;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getFoodAllowedOrNot() {
        return foodAllowedOrNot;
    }

    public void setFoodAllowedOrNot(String foodAllowedOrNot) {
        this.foodAllowedOrNot = foodAllowedOrNot;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }
}
