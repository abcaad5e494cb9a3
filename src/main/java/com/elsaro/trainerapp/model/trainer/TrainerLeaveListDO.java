/*
 * Holds a list of leave entries together with summary totals from one JSON response, read by Gson
 * through the SerializedName keys. The totals are Strings, so any arithmetic on them needs parsing
 * first and must allow for null where a key was missing. Each element of the Leaves array becomes
 * an instance of the inner Leaves class, which keeps dates, timestamps and other values as Strings
 * too.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainerLeaveListDO {
    /**
     * Unlike the other totals this key is singular, TotalCancelledLeave, and it must match the
     * JSON exactly for Gson to fill the field.
     */
    @SerializedName("TotalCancelledLeave")
    private String totalCancelledLeave;
    @SerializedName("TotalCount")
    private String totalCount;
    @SerializedName("TotalLeaves")
    private String totalLeaves;
    @SerializedName("TotalPaidLeaves")
    private String totalPaidLeaves;
    @SerializedName("TotalPendingLeaves")
    private String totalPendingLeaves;
    @SerializedName("TotalUnpaidLeaves")
    private String totalUnpaidLeaves;
    /**
     * Null until Gson or setLeaves provides a list, so an absent Leaves key keeps it null.
     */
    @SerializedName("Leaves")
    private List<Leaves> leaves = null;

    public String getTotalCancelledLeave() {
        return totalCancelledLeave;
    }

    public void setTotalCancelledLeave(String totalCancelledLeave) {
        this.totalCancelledLeave = totalCancelledLeave;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalLeaves() {
        return totalLeaves;
    }

    public void setTotalLeaves(String totalLeaves) {
        this.totalLeaves = totalLeaves;
    }

    public String getTotalPaidLeaves() {
        return totalPaidLeaves;
    }

    public void setTotalPaidLeaves(String totalPaidLeaves) {
        this.totalPaidLeaves = totalPaidLeaves;
    }

    public String getTotalPendingLeaves() {
        return totalPendingLeaves;
    }

    public void setTotalPendingLeaves(String totalPendingLeaves) {
        this.totalPendingLeaves = totalPendingLeaves;
    }

    public String getTotalUnpaidLeaves() {
        return totalUnpaidLeaves;
    }

    public void setTotalUnpaidLeaves(String totalUnpaidLeaves) {
        this.totalUnpaidLeaves = totalUnpaidLeaves;
    }

    public List<Leaves> getLeaves() {
        return leaves;
    }

    public void setLeaves(List<Leaves> leaves) {
        this.leaves = leaves;
    }

    /**
     * Leaves is a non-static inner class, so code that builds one directly needs an enclosing
     * instance, as in list.new Leaves().
     */
    public class Leaves {
        /**
         * Although named like flags, CanCancel and isCancelled are Strings, so any check on them
         * is a text comparison.
         */
        @SerializedName("CanCancel")
        private String canCancel="";

        @SerializedName("EndDate")
        private String endDate="";

        /**
         * EndTimeStamp and StartTimeStamp sit beside EndDate and StartDate as separate Strings,
         * and nothing here keeps each pair in step.
         */
        @SerializedName("EndTimeStamp")
        private String endTimeStamp="";

        /**
         * This key starts with a lowercase i, unlike every other key in the class, and because
         * Gson matching is case-sensitive, a key spelled IsCancelled would not fill it.
         */
        @SerializedName("isCancelled")
        private String isCancelled="";

        /**
         * leaveId and startTimeStamp have no initializer, so a Leaves made with new holds null in
         * them where the other fields hold an empty string.
         */
        @SerializedName("LeaveId")
        private String leaveId;

        @SerializedName("LeaveMode")
        private String leaveMode="";

        @SerializedName("LeaveType")
        private String leaveType="";

        @SerializedName("Reason")
        private String reason="";

        @SerializedName("StartDate")
        private String startDate="";

        @SerializedName("StartTimeStamp")
        private String startTimeStamp;

        @SerializedName("Status")
        private String status="";


        public String getCanCancel() {
            return canCancel;
        }

        public void setCanCancel(String canCancel) {
            this.canCancel = canCancel;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTimeStamp() {
            return endTimeStamp;
        }

        public void setEndTimeStamp(String endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public String getIsCancelled() {
            return isCancelled;
        }

        public void setIsCancelled(String isCancelled) {
            this.isCancelled = isCancelled;
        }

        public String getLeaveId() {
            return leaveId;
        }

        public void setLeaveId(String leaveId) {
            this.leaveId = leaveId;
        }

        public String getLeaveMode() {
            return leaveMode;
        }

        public void setLeaveMode(String leaveMode) {
            this.leaveMode = leaveMode;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
