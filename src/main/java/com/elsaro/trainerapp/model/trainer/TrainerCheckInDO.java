/*
 * Gson fills the attendance totals, the covered range and a list of TrainerAttendanceLog rows. The
 * field initializers give safe defaults when a key is missing. The getters return the fields
 * directly, including the live list.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the data of trainer-attendance/: the trainer's own check-in log, the total count
 * used for paging and the date range it covers. Dates arrive as "dd MMM yyyy".
 */
public class TrainerCheckInDO {

    /**
     * The count arrives as a String and defaults to "0", so a caller that pages by it must parse
     * it to a number.
     */
    @SerializedName("TotalAttendance")
    public String totalAttendance = "0";

    @SerializedName("FromDate")
    public String fromDate = "";

    @SerializedName("ToDate")
    public String toDate = "";

    /**
     * The list starts empty, so a reply without this key yields zero rows rather than null.
     */
    @SerializedName("TrainerAttendanceLog")
    public ArrayList<TrainerAttendanceLog> trainerAttendanceLog = new ArrayList<>();

    public String getTotalAttendance() {
        return totalAttendance;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public ArrayList<TrainerAttendanceLog> getTrainerAttendanceLog() {
        return trainerAttendanceLog;
    }

    /**
     * One check-in of the trainer. An open check-in has no check-out date or time.
     */
    public static class TrainerAttendanceLog {

        @SerializedName("CheckInDate")
        public String checkInDate = "";

        @SerializedName("CheckInTime")
        public String checkInTime = "";

        /**
         * Unlike the other three fields, this one has no default. When the keys are absent on an
         * open check-in, checkOutDate reads null while checkOutTime reads "", so each needs its
         * own check.
         */
        @SerializedName("CheckOutDate")
        public String checkOutDate;

        @SerializedName("CheckOutTime")
        public String checkOutTime = "";

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }
    }
}
