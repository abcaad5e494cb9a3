/*
 * Holds a workout plan decoded from JSON by Gson: plan-level notes, a PDF link, a client count,
 * two string lists, a list of days and a list of round entries. Each day holds its own notes, an
 * auto-play flag, round names and an ordered list of exercise rows, and each row keeps its values
 * as strings exactly as the JSON gives them. No type here checks or converts anything. Getters
 * return the stored references and setters replace them, so changing a list read through a getter
 * changes the plan itself. Keys the JSON omits leave the initial values shown on each field, while
 * a JSON null overwrites them with null.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so the whole plan, with every day, exercise row and round entry, can be written as
 * one object graph; Java serialization throws NotSerializableException if any reachable object is
 * not Serializable, which is why every nested type implements it too.
 */
public class WorkoutDaysPlanListDO implements Serializable {

    /**
     * The count arrives as a string and starts as "0", so a plan with no TotalClients key still
     * yields a value Integer.parseInt can read instead of null.
     */
    @SerializedName("TotalClients")
    public String totalClient = "0";

    /**
     * Starts empty rather than null, so callers can test its length when the key is absent; a JSON
     * null for Notes still sets it to null.
     */
    @SerializedName("Notes")
    public String notes = "";

    /**
     * Same rule as notes: empty when PdfLink is missing, null only if the JSON sends null.
     */
    @SerializedName("PdfLink")
    public String pdfLink = "";

    /**
     * Stays null, not an empty list, when CustomerWorkoutData is missing, so any loop over
     * getCustomerWorkoutData must check for null first.
     */
    @SerializedName(value = "CustomerWorkoutData")
    public ArrayList<CustomerDaysWorkoutDO> customerWorkoutData = null;

    /**
     * Decoded on its own with no tie to the day objects; nothing here keeps its length equal to
     * customerWorkoutData or customerWorkoutNames.
     */
    @SerializedName(value = "CustomerWorkoutDays")
    public ArrayList<String> customerWorkoutDays = null;

    @SerializedName(value = "CustomerWorkoutNames")
    public ArrayList<String> customerWorkoutNames = null;

    /**
     * The JSON key RoundInfo maps to a field with a different Java name; renaming the field is
     * harmless, but changing the annotation value stops Gson from filling it.
     */
    @SerializedName(value = "RoundInfo")
    public ArrayList<RoundInfo> exerciseRoundInfoList = null;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this plan.
     */
    public ArrayList<CustomerDaysWorkoutDO> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public ArrayList<String> getCustomerWorkoutDays() {
        return customerWorkoutDays;
    }

    public ArrayList<String> getCustomerWorkoutNames() {
        return customerWorkoutNames;
    }

    public ArrayList<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    /**
     * Returned as the raw string; callers parse it and must cope with any non-numeric text the
     * server sends.
     */
    public String getTotalClient() {
        return totalClient;
    }

    /**
     * Stores the given reference as is; null is accepted and later reads return null.
     */
    public void setCustomerWorkoutData(ArrayList<CustomerDaysWorkoutDO> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public void setCustomerWorkoutDays(ArrayList<String> customerWorkoutDays) {
        this.customerWorkoutDays = customerWorkoutDays;
    }

    public void setCustomerWorkoutNames(ArrayList<String> customerWorkoutNames) {
        this.customerWorkoutNames = customerWorkoutNames;
    }

    public void setExerciseRoundInfoList(ArrayList<RoundInfo> exerciseRoundInfoList) {
        this.exerciseRoundInfoList = exerciseRoundInfoList;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * Static nested class, so Gson builds each day through its no-argument constructor and the
     * initial values below hold for keys the JSON lacks.
     */
    public static class CustomerDaysWorkoutDO implements Serializable {

        /**
         * Reads DayNotes, a different key from the plan's Notes even though both Java fields are
         * called notes, so the two never share a value.
         */
        @SerializedName("DayNotes")
        public String notes = "";
        /**
         * No initial value, so a day without DayOfWeek, or without TotalBodyPart below, leaves the
         * field null.
         */
        @SerializedName("DayOfWeek")
        public String dayOfWeek;
        @SerializedName("TotalBodyPart")
        public String totalBodyPart;
        /**
         * A string flag that starts as "0", so getCanAutoPlay returns "0" for a day whose JSON
         * lacks CanAutoPlay.
         */
        @SerializedName("CanAutoPlay")
        private String canAutoPlay = "0";

        /**
         * Exercise rows of the day in JSON order; null if the day has no WorkoutData key.
         */
        @SerializedName(value = "WorkoutData")
        public ArrayList<WorkoutDaysDO> workoutData = null;

        /**
         * Typed as List while the other collections are ArrayList, so setDayRoundInfo accepts any
         * List implementation.
         */
        @SerializedName(value = "DayRoundInfo")
        private List<DayRoundInfo> dayRoundInfo = null;


        public String getCanAutoPlay() {
            return canAutoPlay;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        /**
         * Returns the stored list, so edits through it change the day; null when DayRoundInfo was
         * absent.
         */
        public List<DayRoundInfo> getDayRoundInfo() {
            return dayRoundInfo;
        }

        public String getNotes() {
            return notes;
        }

        public String getTotalBodyPart() {
            return totalBodyPart;
        }

        public ArrayList<WorkoutDaysDO> getWorkoutData() {
            return workoutData;
        }

        public void setCanAutoPlay(String canAutoPlay) {
            this.canAutoPlay = canAutoPlay;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayRoundInfo(List<DayRoundInfo> dayRoundInfo) {
            this.dayRoundInfo = dayRoundInfo;
        }


        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setTotalBodyPart(String totalBodyPart) {
            this.totalBodyPart = totalBodyPart;
        }

        public void setWorkoutData(ArrayList<WorkoutDaysDO> workoutData) {
            this.workoutData = workoutData;
        }

        /**
         * Inner class of the day, so each entry holds a reference to its enclosing day.
         */
        public class DayRoundInfo implements Serializable {

            /**
             * No initial value, so an entry without DayRoundName leaves it null.
             */
            @SerializedName("DayRoundName")
            private String dayRoundName;

            public String getDayRoundName() {
                return dayRoundName;
            }

            public void setDayRoundName(String dayRoundName) {
                this.dayRoundName = dayRoundName;
            }
        }

        /**
         * Static nested in the day, so a row can be created with no day instance; Gson then builds
         * it through the implicit no-argument constructor, which runs the initial values below.
         */
        public static class WorkoutDaysDO implements Serializable {

            /**
             * Starts empty, so getIsSingleExercise returns "" rather than null when the key is
             * absent.
             */
            @SerializedName("IsSingleExercise")
            private String isSingleExercise = "";
            @SerializedName("VideoURL")
            private String videoURL = "";
            @SerializedName("VideoThumbnail")
            private String videoThumbnail = "";
            /**
             * The only key in this class that begins with a lower-case letter; Gson matches names
             * case-sensitively, so the JSON must spell it exactly logOnlyTime.
             */
            @SerializedName("logOnlyTime")
            private String logOnlyTime;
            @SerializedName("SetType")
            private String setType = "";
            @SerializedName("CustomerMaxWeight")
            private String customerMaxWeight;
            @SerializedName("CustomerMinWeight")
            private String customerMinWeight;
            @SerializedName("CustomerRoundUnit")
            private String customerRoundUnit;
            @SerializedName("CustomerWeightUnit")
            private String customerWeightUnit;
            @SerializedName(value = "CustomerWorkoutDay")
            public String customerWorkoutDay;
            @SerializedName(value = "CustomerWorkoutDayCount")
            public String customerWorkoutDayCount;
            @SerializedName(value = "CustomerWorkoutExercise")
            public String customerWorkoutExercise;
            @SerializedName(value = "CustomerWorkoutExerciseBodyPart")
            public String customerWorkoutExerciseBodyPart;
            @SerializedName(value = "CustomerWorkoutExerciseBodyPartId")
            public String customerWorkoutExerciseBodyPartId;
            @SerializedName(value = "CustomerWorkoutExerciseId")
            public String customerWorkoutExerciseId;
            /**
             * Private, unlike the neighbouring reps and sets fields, so outside code reaches it
             * only through its getter and setter.
             */
            @SerializedName("CustomerWorkoutExerciseMaxReps")
            private String customerWorkoutExerciseMaxReps;
            @SerializedName(value = "CustomerWorkoutExerciseReps")
            public String customerWorkoutExerciseReps;
            @SerializedName(value = "CustomerWorkoutExerciseSets")
            public String customerWorkoutExerciseSets;

            /**
             * Time, reps and sets all stay null when their keys are missing, so code that parses
             * them must check first.
             */
            @SerializedName(value = "CustomerWorkoutExerciseTime")
            public String customerWorkoutExerciseTime;

            @SerializedName(value = "CustomerWorkoutExerciseType")
            public String customerWorkoutExerciseType;

            @SerializedName(value = "CustomerWorkoutId")
            public String customerWorkoutId;

            @SerializedName(value = "CustomerWorkoutSequence")
            public String customerWorkoutSequence;

            @SerializedName(value = "ExerciseGif")
            public String exerciseGif;

            /**
             * Both link fields start empty, so a row without ThirdPartyVideoLink or
             * YoutubeVideoLink returns "" from its getter.
             */
            @SerializedName("ThirdPartyVideoLink")
            private String thirdPartyVideoLink = "";

            @SerializedName("YoutubeVideoLink")
            private String youtubeVideoLink = "";

            /**
             * Reads ExerciseNotes, the third distinct key in this file mapped to a Java field
             * called notes.
             */
            @SerializedName("ExerciseNotes")
            public String notes = "";

            /**
             * Has no SerializedName, so Gson maps it under a name that its field naming policy
             * takes from the field itself; it starts false, so rows decoded without that key are
             * not headers.
             */
            public boolean isHeader = false;

            /**
             * Starts at 7777 and keeps that value until setRoundSeqCount is called or a matching
             * JSON key sets it; like isHeader it carries no SerializedName.
             */
            private int roundSeqCount = 7777;

            public String getCustomerMaxWeight() {
                return customerMaxWeight;
            }

            public String getCustomerMinWeight() {
                return customerMinWeight;
            }

            public String getCustomerRoundUnit() {
                return customerRoundUnit;
            }

            public String getCustomerWeightUnit() {
                return customerWeightUnit;
            }

            public String getCustomerWorkoutDay() {
                return customerWorkoutDay;
            }

            public String getCustomerWorkoutDayCount() {
                return customerWorkoutDayCount;
            }

            public String getCustomerWorkoutExercise() {
                return customerWorkoutExercise;
            }

            public String getCustomerWorkoutExerciseBodyPart() {
                return customerWorkoutExerciseBodyPart;
            }

            public String getCustomerWorkoutExerciseBodyPartId() {
                return customerWorkoutExerciseBodyPartId;
            }

            public String getCustomerWorkoutExerciseId() {
                return customerWorkoutExerciseId;
            }

            public String getCustomerWorkoutExerciseMaxReps() {
                return customerWorkoutExerciseMaxReps;
            }

            public String getCustomerWorkoutExerciseReps() {
                return customerWorkoutExerciseReps;
            }

            public String getCustomerWorkoutExerciseSets() {
                return customerWorkoutExerciseSets;
            }

            public String getCustomerWorkoutExerciseTime() {
                return customerWorkoutExerciseTime;
            }

            public String getCustomerWorkoutExerciseType() {
                return customerWorkoutExerciseType;
            }

            public String getCustomerWorkoutId() {
                return customerWorkoutId;
            }

            public String getCustomerWorkoutSequence() {
                return customerWorkoutSequence;
            }

            public String getExerciseGif() {
                return exerciseGif;
            }

            public String getIsSingleExercise() {
                return isSingleExercise;
            }

            public String getLogOnlyTime() {
                return logOnlyTime;
            }

            public String getNotes() {
                return notes;
            }

            /**
             * Returns 7777 for any row on which nothing has set the count.
             */
            public int getRoundSeqCount() {
                return roundSeqCount;
            }


            public String getSetType() {
                return setType;
            }

            public String getThirdPartyVideoLink() {
                return thirdPartyVideoLink;
            }

            public String getVideoThumbnail() {
                return videoThumbnail;
            }

            public String getVideoURL() {
                return videoURL;
            }

            public String getYoutubeVideoLink() {
                return youtubeVideoLink;
            }

            /**
             * Named after the public field it returns; setHeader is its setter, so the public
             * field, this method and setHeader all reach the same value.
             */
            public boolean isHeader() {
                return isHeader;
            }

            public void setCustomerMaxWeight(String customerMaxWeight) {
                this.customerMaxWeight = customerMaxWeight;
            }

            public void setCustomerMinWeight(String customerMinWeight) {
                this.customerMinWeight = customerMinWeight;
            }

            public void setCustomerRoundUnit(String customerRoundUnit) {
                this.customerRoundUnit = customerRoundUnit;
            }

            public void setCustomerWeightUnit(String customerWeightUnit) {
                this.customerWeightUnit = customerWeightUnit;
            }

            public void setCustomerWorkoutDay(String customerWorkoutDay) {
                this.customerWorkoutDay = customerWorkoutDay;
            }

            public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
                this.customerWorkoutDayCount = customerWorkoutDayCount;
            }

            public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
                this.customerWorkoutExercise = customerWorkoutExercise;
            }

            public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
                this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
            }

            public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
                this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
            }

            public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
                this.customerWorkoutExerciseId = customerWorkoutExerciseId;
            }

            public void setCustomerWorkoutExerciseMaxReps(String customerWorkoutExerciseMaxReps) {
                this.customerWorkoutExerciseMaxReps = customerWorkoutExerciseMaxReps;
            }

            public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
                this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
            }

            public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
                this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
            }

            public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
                this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
            }

            public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
                this.customerWorkoutExerciseType = customerWorkoutExerciseType;
            }

            public void setCustomerWorkoutId(String customerWorkoutId) {
                this.customerWorkoutId = customerWorkoutId;
            }

            public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
                this.customerWorkoutSequence = customerWorkoutSequence;
            }

            public void setExerciseGif(String exerciseGif) {
                this.exerciseGif = exerciseGif;
            }

            public void setHeader(boolean header) {
                isHeader = header;
            }

            public void setIsSingleExercise(String isSingleExercise) {
                this.isSingleExercise = isSingleExercise;
            }

            public void setLogOnlyTime(String logOnlyTime) {
                this.logOnlyTime = logOnlyTime;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            /**
             * Overwrites the 7777 start value; any int is accepted, negatives included.
             */
            public void setRoundSeqCount(int roundSeqCount) {
                this.roundSeqCount = roundSeqCount;
            }

            public void setSetType(String setType) {
                this.setType = setType;
            }

            public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
                this.thirdPartyVideoLink = thirdPartyVideoLink;
            }

            public void setVideoThumbnail(String videoThumbnail) {
                this.videoThumbnail = videoThumbnail;
            }

            public void setVideoURL(String videoURL) {
                this.videoURL = videoURL;
            }

            public void setYoutubeVideoLink(String youtubeVideoLink) {
                this.youtubeVideoLink = youtubeVideoLink;
            }
        }
    }

    /**
     * Like its sibling classes, this one implements Serializable. It is also a
     * non-static inner class, so each instance holds a reference to the enclosing plan.
     */
    public class RoundInfo implements Serializable {

        /**
         * The only field of a round entry, with no initial value, so a missing RoundName key
         * leaves it null.
         */
        @SerializedName("RoundName")
        private String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }
}
