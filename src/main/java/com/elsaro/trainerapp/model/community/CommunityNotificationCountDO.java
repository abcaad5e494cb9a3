package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.b;

/**
 * Both counts are public fields as well as having accessors, and stay null when their keys are
 * missing.
 */
public class CommunityNotificationCountDO {

    @b("FriendRequestsCount")
    public String friendRequestsCount;
    @b("NotificationCount")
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
