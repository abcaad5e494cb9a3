/*
 * Holds two notification counters read from JSON, one for friend requests and one for general
 * notifications, both kept as strings.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class CommunityNotificationCountDO {

    /**
     * The fields are public, so code may read them directly as well as through the getters, and
     * both routes see the same value.
     */
    @SerializedName("FriendRequestsCount")
    public String friendRequestsCount;
    @SerializedName("NotificationCount")
    public String notificationCount;

    public String getFriendRequestsCount() {
        return friendRequestsCount;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setFriendRequestsCount(String friendRequestsCount) {
        this.friendRequestsCount = friendRequestsCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }
}
