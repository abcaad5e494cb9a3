/*
 * Holds a list of reminders parsed by Gson, each with an id, a type and a date-time string. The
 * list stays null until it is set or read from a ReminderList key.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderListDO {
    @SerializedName("ReminderList")
    private List<ReminderList> reminderList = null;
    public List<ReminderList> getReminderList() {
        return reminderList;
    }

    public void setReminderList(List<ReminderList> reminderList) {
        this.reminderList = reminderList;
    }


    public class ReminderList {



        /**
         * ReminderId is an Integer here, unlike the String in ReminderDO. A fractional or
         * non-numeric value in the JSON makes Gson fail the whole parse, and a missing key leaves
         * null, which throws if unboxed to int.
         */
        @SerializedName("ReminderId")
        private Integer reminderId;

        public String getReminderDateTime() {
            return reminderDateTime;
        }

        public void setReminderDateTime(String reminderDateTime) {
            this.reminderDateTime = reminderDateTime;





        }



        public Integer getReminderId() {
            return reminderId;
        }

        public void setReminderId(Integer reminderId) {
            this.reminderId = reminderId;
        }

        public String getReminderType() {
            return reminderType;
        }

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }

        @SerializedName("ReminderType")
        private String reminderType;

        @SerializedName("ReminderDateTime")
        private String reminderDateTime;

    }
}
