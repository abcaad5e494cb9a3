/*
 * Maps a JSON response that holds an "Appointments" array into Appointment objects, and each of
 * these may carry its own list of live-session users. Gson fills the fields by the annotation
 * names, not the Java names, so several fields differ from their keys: customerId reads
 * "CustomerUserId", statusId reads "AppointmentStatusId", purposeId reads "AppointmentPurposeId"
 * and clientsList reads "LiveUserList". Every scalar, including dates, times and flags, is kept as
 * a String. No method here parses or checks any of them.
 */
package com.elsaro.trainerapp.model.trainer.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentsListDO {
    /**
     * Stays null until it is set or the JSON contains the key. An empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("Appointments")
    private List<Appointment> appointments = null;

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * AppointmentsListDO. Building one by hand takes list.new Appointment().
     */
    public class Appointment {

        /**
         * Field names and JSON keys are paired only through these annotations. Changing a key
         * string changes what is read; changing a field name does not.
         */
        @SerializedName("RecordId")
        private String recordId;
        @SerializedName("CustomerUserId")
        private String customerId;
        @SerializedName("CustomerName")
        private String customerName;
        /**
         * Date, start time and end time arrive as three separate strings. Nothing here combines
         * them, so their format is whatever the JSON carries.
         */
        @SerializedName("AppointmentDate")
        private String appointmentDate;
        @SerializedName("AppointmentStartTime")
        private String appointmentStartTime;
        @SerializedName("AppointmentEndTime")
        private String appointmentEndTime;
        /**
         * The status id and the status text are separate keys, so either one can be present
         * without the other. The same holds for the purpose id and purpose text below.
         */
        @SerializedName("AppointmentStatusId")
        private String statusId;
        @SerializedName("AppointmentStatus")
        private String appointmentStatus;
        @SerializedName("AppointmentPurposeId")
        private String purposeId;
        @SerializedName("AppointmentPurpose")
        private String appointmentPurpose;
        @SerializedName("NotifyClient")
        private String notifyClient;
        @SerializedName("RescheduledFrom")
        private String rescheduledFrom;
        @SerializedName("RescheduledTo")
        private String rescheduledTo;
        /**
         * The two timestamps start as "" when the object is built with new. A JSON null for either
         * key still stores null, and the getters return whatever is stored.
         */
        @SerializedName("StartTimeStamp")
        private String startTimeStamp = "";
        @SerializedName("EndTimeStamp")
        private String endTimeStamp = "";
        @SerializedName("ToDoTask")
        private String toDoTask;
        /**
         * The Java name roomname and its accessors differ in case from the key "RoomName". Only
         * the annotation keeps the mapping intact.
         */
        @SerializedName("RoomName")
        private String roomname;
        /**
         * The field name starts with a capital letter, so setCanBook assigns it without this. The
         * flag is a string, not a boolean.
         */
        @SerializedName("CanBook")
        private String CanBook;
        @SerializedName("LiveSessionId")
        private String liveSessionId;
        /**
         * Null when the key is missing. Each entry pairs a user id with a user name.
         */
        @SerializedName("LiveUserList")
        private List<LiveSessionClientListDO> clientsList;
        /**
         * Starts as "" on construction, like the timestamps, and a JSON null overwrites it the
         * same way.
         */
        @SerializedName("ShowChecklist")
        private String showChecklist = "";

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

        public void setAppointmentStatus(String appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

        public String getPurposeId() {
            return purposeId;
        }

        public void setPurposeId(String purposeId) {
            this.purposeId = purposeId;
        }

        public String getAppointmentPurpose() {
            return appointmentPurpose;
        }

        public void setAppointmentPurpose(String appointmentPurpose) {
            this.appointmentPurpose = appointmentPurpose;
        }

        public String getNotifyClient() {
            return notifyClient;
        }

        public void setNotifyClient(String notifyClient) {
            this.notifyClient = notifyClient;
        }

        public String getRescheduledFrom() {
            return rescheduledFrom;
        }

        public void setRescheduledFrom(String rescheduledFrom) {
            this.rescheduledFrom = rescheduledFrom;
        }

        public String getRescheduledTo() {
            return rescheduledTo;
        }

        public void setRescheduledTo(String rescheduledTo) {
            this.rescheduledTo = rescheduledTo;
        }

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public String getEndTimeStamp() {
            return endTimeStamp;
        }

        public void setEndTimeStamp(String endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public String getToDoTask() {
            return toDoTask;
        }

        public void setToDoTask(String toDoTask) {
            this.toDoTask = toDoTask;
        }

        public String getCanBook() {
            return CanBook;
        }

        public void setCanBook(String canBook) {
            CanBook = canBook;
        }

        public String getLiveSessionId() {
            return liveSessionId;
        }

        public void setLiveSessionId(String liveSessionId) {
            this.liveSessionId = liveSessionId;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getShowChecklist() {
            return showChecklist;
        }

        public void setShowChecklist(String showChecklist) {
            this.showChecklist = showChecklist;
        }

        public List<LiveSessionClientListDO> getClientsList() {
            return clientsList;
        }

        public void setClientsList(List<LiveSessionClientListDO> clientsList) {
            this.clientsList = clientsList;
        }

        /**
         * Nested two levels deep and not static, so an instance needs an Appointment, which in
         * turn needs an AppointmentsListDO. The id comes from "CustomerUserId", the same key used
         * for the appointment's own customer id, and the name comes from "CustomerUserName".
         */
        public class LiveSessionClientListDO {

            @SerializedName("CustomerUserId")
            private String id;
            @SerializedName("CustomerUserName")
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

    }
}
