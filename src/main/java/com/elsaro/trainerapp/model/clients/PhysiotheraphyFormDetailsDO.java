/*
 * Holds a physiotherapy assessment as Gson maps it from JSON: the complaint, how and how long ago
 * the problem began, a pain grade, a note, four image strings and a physio id. Every field is a
 * String with no initializer, so a key absent from the response leaves that field null, unlike the
 * empty defaults of the customer form. Getters and setters pass values through unchanged.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class PhysiotheraphyFormDetailsDO {
    @SerializedName("CheifComplain")
    private String cheifComplain;
    /**
     * HowStart and HowStartValue, like ProblemDuration and ProblemDurationValue further down,
     * arrive as paired keys. Both strings are stored as received, and nothing here keeps a pair
     * consistent.
     */
    @SerializedName("HowStart")
    private String howStart;
    @SerializedName("HowStartValue")
    private String howStartValue;
    /**
     * The four images are separate fields rather than a list, declared in the order Four, One,
     * Three, Two. A caller that wants them in sequence must read ImageOne through ImageFour by
     * name, and any of them may be null.
     */
    @SerializedName("ImageFour")
    private String imageFour;
    @SerializedName("ImageOne")
    private String imageOne;
    @SerializedName("ImageThree")
    private String imageThree;
    @SerializedName("ImageTwo")
    private String imageTwo;
    @SerializedName("Note")
    private String note;
    /**
     * PainGrade is a string, so the caller must parse any numeric scale and must handle null
     * before doing so.
     */
    @SerializedName("PainGrade")
    private String painGrade;
    @SerializedName("PhysioId")
    private String physioId;
    @SerializedName("ProblemDuration")
    private String problemDuration;
    @SerializedName("ProblemDurationValue")
    private String problemDurationValue;
    @SerializedName("UnknownReason")
    private String unknownReason;

    public String getCheifComplain() {
        return cheifComplain;
    }

    public String getHowStart() {
        return howStart;
    }

    public String getHowStartValue() {
        return howStartValue;
    }

    public String getImageFour() {
        return imageFour;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageThree() {
        return imageThree;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getNote() {
        return note;
    }

    public String getPainGrade() {
        return painGrade;
    }

    public String getPhysioId() {
        return physioId;
    }

    public String getProblemDuration() {
        return problemDuration;
    }

    public String getProblemDurationValue() {
        return problemDurationValue;
    }

    public String getUnknownReason() {
        return unknownReason;
    }

    public void setCheifComplain(String cheifComplain) {
        this.cheifComplain = cheifComplain;
    }

    public void setHowStart(String howStart) {
        this.howStart = howStart;
    }

    public void setHowStartValue(String howStartValue) {
        this.howStartValue = howStartValue;
    }

    public void setImageFour(String imageFour) {
        this.imageFour = imageFour;
    }

    public void setImageOne(String imageOne) {
        this.imageOne = imageOne;
    }

    public void setImageThree(String imageThree) {
        this.imageThree = imageThree;
    }

    public void setImageTwo(String imageTwo) {
        this.imageTwo = imageTwo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPainGrade(String painGrade) {
        this.painGrade = painGrade;
    }

    public void setPhysioId(String physioId) {
        this.physioId = physioId;
    }

    public void setProblemDuration(String problemDuration) {
        this.problemDuration = problemDuration;
    }

    public void setProblemDurationValue(String problemDurationValue) {
        this.problemDurationValue = problemDurationValue;
    }

    public void setUnknownReason(String unknownReason) {
        this.unknownReason = unknownReason;
    }
}
