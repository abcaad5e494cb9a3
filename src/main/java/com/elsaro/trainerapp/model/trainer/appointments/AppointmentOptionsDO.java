/*
 * Holds two lists that Gson reads from a JSON object: appointment purposes and appointment
 * statuses, where each entry is an id and name pair of strings. The getters return the stored list
 * itself, so changes a caller makes to it show through this object.
 */
package com.elsaro.trainerapp.model.trainer.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentOptionsDO {

    /**
     * Both lists start null and stay null when their key is absent from the JSON, so callers must
     * check before iterating. The key must match the server's text exactly as written here
     * ("AppoinmentPurpose"). Renaming the Java field has no effect on reading.
     */
    @SerializedName("AppoinmentPurpose")
    private List<AppoinmentPurpose> appoinmentPurpose = null;
    @SerializedName("AppointmentStatus")
    private List<Appointmentstatus> appointmentStatus = null;

    public List<AppoinmentPurpose> getAppoinmentPurpose() {
        return appoinmentPurpose;
    }

    public void setAppoinmentPurpose(List<AppoinmentPurpose> appoinmentPurpose) {
        this.appoinmentPurpose = appoinmentPurpose;
    }

    public List<Appointmentstatus> getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(List<Appointmentstatus> appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * This is an inner class, not a static one, so code that builds one by hand needs an enclosing
     * instance, as in options.new AppoinmentPurpose(). IsSelf arrives as a string, not a boolean.
     */
    public class AppoinmentPurpose {

        @SerializedName("PurposeId")
        private String purposeId;
        @SerializedName("PurposeName")
        private String purposeName;
        @SerializedName("IsSelf")
        private String isSelf;

        public String getPurposeId() {
            return purposeId;
        }

        public void setPurposeId(String purposeId) {
            this.purposeId = purposeId;
        }

        public String getPurposeName() {
            return purposeName;
        }

        public void setPurposeName(String purposeName) {
            this.purposeName = purposeName;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(String isSelf) {
            this.isSelf = isSelf;
        }

    }

    /**
     * Has the same shape as the purpose entries. StatusId and StatusName are both kept as strings,
     * so any numeric comparison on the id needs parsing first.
     */
    public class Appointmentstatus {

        @SerializedName("StatusId")
        private String statusId;
        @SerializedName("StatusName")
        private String statusName;

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

    }
}
