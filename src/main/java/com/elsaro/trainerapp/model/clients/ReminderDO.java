/*
 * Wraps the single ReminderId string that Gson reads from a reminder response; it stays null when
 * the key is absent.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ReminderDO {
    @SerializedName("ReminderId")
    private String reminderId;
    public String getReminderId() {
        return reminderId;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

}
