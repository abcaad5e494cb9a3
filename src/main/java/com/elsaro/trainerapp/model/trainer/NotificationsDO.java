/*
 * Binds a JSON object that holds a list of notification entries and two counts, kept as text, to
 * private fields that are read through getters and set through setters.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsDO {
    /**
     * Starts null, so a response without "NotificationList" makes getNotificationList return null
     * rather than an empty list.
     */
    @SerializedName("NotificationList")
    private List<Notifications> notificationList = null;
    @SerializedName("TotalCount")
    private String totalCount;
    @SerializedName("UnReadNotifications")
    private String unReadNotifications;

    /**
     * Returns the stored list itself, so any change made through it alters this object.
     */
    public List<Notifications> getNotificationList() {
        return this.notificationList;
    }

    public void setNotificationList(List<Notifications> notificationList) {
        this.notificationList = notificationList;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUnReadNotifications() {
        return this.unReadNotifications;
    }

    public void setUnReadNotifications(String unReadNotifications) {
        this.unReadNotifications = unReadNotifications;
    }
}
