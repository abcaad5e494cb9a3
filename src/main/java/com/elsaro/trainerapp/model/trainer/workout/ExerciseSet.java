/*
 * Describes one recorded set of an exercise as Gson reads it: a record id and date, the set
 * number, and paired value-and-unit strings for time, weight, distance, pace and speed. Every
 * value is a string, so any arithmetic needs parsing first. Some fields default to empty strings,
 * while recordDate, recordId, setNo, time, timeUnit, weight and weightUnit start as null, so a
 * check for a missing value must differ by field.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class ExerciseSet {
    @SerializedName("RecordDate")
    private String recordDate;

    @SerializedName("RecordId")
    private String recordId;

    /**
     * The set number is text. Sorting it as a string puts "10" before "2", so parse it to a number
     * before ordering sets.
     */
    @SerializedName("SetNo")
    private String setNo;

    /**
     * Time and its unit are separate strings, and nothing here checks that a value arrives
     * together with its unit.
     */
    @SerializedName("Time")
    private String time;

    @SerializedName("TimeUnit")
    private String timeUnit;

    /**
     * Reps start as an empty string, not null, so a response without a "Reps" key reads back as
     * "".
     */
    @SerializedName("Reps")
    private String reps = "";

    /**
     * Weight and its unit have no initializer and stay null when their keys are missing, unlike
     * reps and distance.
     */
    @SerializedName("Weight")
    private String weight;

    @SerializedName("WeightUnit")
    private String weightUnit;

    @SerializedName("Distance")
    private String distance = "";

    @SerializedName("DistanceUnit")
    private String distanceUnit = "";

    @SerializedName("ExerciseName")
    private String exerciseName = "";

    /**
     * The keys "SecondayTime" and "SecondayTimeUnits" are spelled this way and must match the JSON
     * exactly. The getters and setters keep the same spelling.
     */
    @SerializedName("SecondayTime")
    private String secondayTime = "";

    @SerializedName("SecondayTimeUnits")
    private String secondayTimeUnits = "";

    /**
     * Pace and speed are each read directly from the JSON. Nothing in this class computes them
     * from time or distance.
     */
    @SerializedName("Pace")
    private String pace = "";

    @SerializedName("SpeedValue")
    private String speedValue = "";

    /**
     * Like the secondary time pair above, the secondary distance and its unit default to empty
     * strings.
     */
    @SerializedName("SecondaryDistance")
    private String secondaryDistance = "";

    @SerializedName("SecondaryDistanceUnits")
    private String secondaryDistanceUnits = "";

    /**
     * The accessors only return or replace the stored strings, with no parsing or checks.
     */
    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getPace() {
        return pace;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getReps() {
        return reps;
    }

    public String getSecondaryDistance() {
        return secondaryDistance;
    }

    public String getSecondaryDistanceUnits() {
        return secondaryDistanceUnits;
    }

    public String getSecondayTime() {
        return secondayTime;
    }

    public String getSecondayTimeUnits() {
        return secondayTimeUnits;
    }

    public String getSetNo() {
        return setNo;
    }

    public String getSpeedValue() {
        return speedValue;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setSecondaryDistance(String secondaryDistance) {
        this.secondaryDistance = secondaryDistance;
    }

    public void setSecondaryDistanceUnits(String secondaryDistanceUnits) {
        this.secondaryDistanceUnits = secondaryDistanceUnits;
    }

    public void setSecondayTime(String secondayTime) {
        this.secondayTime = secondayTime;
    }

    public void setSecondayTimeUnits(String secondayTimeUnits) {
        this.secondayTimeUnits = secondayTimeUnits;
    }

    public void setSetNo(String setNo) {
        this.setNo = setNo;
    }

    public void setSpeedValue(String speedValue) {
        this.speedValue = speedValue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
