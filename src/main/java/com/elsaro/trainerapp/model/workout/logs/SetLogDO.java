/*
 * Gson-mapped row for one logged set, carrying reps, sets, weight and its unit, time and its unit,
 * distance and its unit, calories and its unit, the record date and id, and an IsPR flag. Every
 * field starts as an empty string, so a response that omits a key yields an empty value rather
 * than null. All values, numeric ones included, stay text and must be parsed before comparison or
 * arithmetic.
 */
package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

public class SetLogDO {

    @SerializedName("Time")
    private String time = "";
    @SerializedName("Reps")
    private String reps = "";

    @SerializedName("Sets")
    private String sets = "";

    @SerializedName("Poundage")
    private String poundage = "";

    @SerializedName("PoundageUnit")
    private String poundageUnit = "";

    @SerializedName("RecordDate")
    private String recordDate = "";

   /**
    * The timeUnit accessors sit above the field they read; Gson maps by the field and its
    * annotation, not by the getter.
    */
   public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @SerializedName("TimeUnit")
    private String timeUnit = "";

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @SerializedName("RecordId")
    private String recordId = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public void setCaloriesUnit(String caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    @SerializedName("Distance")
    private String distance = "";

    /**
     * The JSON key is plural, DistanceUnits, yet here it holds one String; in ExercisesLogDO the
     * same key holds a list of DistanceUnit choices, so the two must not be confused when reading
     * payloads.
     */
    @SerializedName("DistanceUnits")
    private String distanceUnit = "";

    @SerializedName("Calories")
    private String calories = "";

    /**
     * Same plural-key pattern as distanceUnit: CaloriesUnits maps to a single String.
     */
    @SerializedName("CaloriesUnits")
    private String caloriesUnit = "";

    public String getIsPr() {
        return isPr;
    }

    public void setIsPr(String isPr) {
        this.isPr = isPr;
    }

    /**
     * Kept as a String, so callers compare its text rather than test a boolean; it defaults to an
     * empty string.
     */
    @SerializedName("IsPR")
    private String isPr = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReps() {
        return reps;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPoundageUnit() {
        return poundageUnit;
    }

    public void setPoundageUnit(String poundageUnit) {
        this.poundageUnit = poundageUnit;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
