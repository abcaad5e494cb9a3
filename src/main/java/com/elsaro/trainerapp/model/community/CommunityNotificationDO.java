/*
 * Holds a notification feed parsed from JSON: a total count, an unread count and a list of
 * NotificationList entries. Each entry describes one notification with its title, text, image,
 * read flag and a link target given by Link, LinkId and LinkSubId. The outer class only carries
 * the counts and the list, and each entry is a plain holder whose getters return what Gson stored.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityNotificationDO {

    @SerializedName("NotificationCount")
    private String notificationCount;
    @SerializedName("UnreadNotificationCount")
    private String unreadNotificationCount;
    /**
     * Stays null when NotificationList is absent from the response, so callers must check before
     * iterating.
     */
    @SerializedName("NotificationList")
    private List<NotificationList> notificationList = null;

    public String getNotificationCount() {
        return notificationCount;
    }

    public List<CommunityNotificationDO.NotificationList> getNotificationList() {
        return notificationList;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setNotificationList(List<CommunityNotificationDO.NotificationList> notificationList) {
        this.notificationList = notificationList;
    }

    public void setUnreadNotificationCount(String unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    /**
     * Non-static inner class, and each instance is a single notification despite the List in its
     * name; creating one with new needs an enclosing CommunityNotificationDO.
     */
    public class NotificationList {

        /**
         * Starts as "" for instances built with new, unlike the other fields here, which start
         * null.
         */
        @SerializedName("CreatedAt")
        private String createdAt = "";
        @SerializedName("CustomerUserType")
        private String customerUserType;
        @SerializedName("NotificationImage")
        private String imageUrl;
        /**
         * Boxed Boolean from the lowercase isRead key, so it is null when the key is absent, and
         * unboxing getRead() into a boolean then throws NullPointerException.
         */
        @SerializedName("isRead")
        private Boolean isRead;
        @SerializedName("Link")
        private String link;
        /**
         * Link, LinkId and LinkSubId are kept as three separate strings, and nothing here combines
         * or validates them.
         */
        @SerializedName("LinkId")
        private String linkId;
        @SerializedName("LinkSubId")
        private String linkSubId;
        @SerializedName("NotificationDescription")
        private String notificationDescription;
        /**
         * Boxed Integer, so it can be null, and comparing two ids with == tests identity for
         * values outside the Integer cache, so compare them with equals.
         */
        @SerializedName("NotificationId")
        private Integer notificationId;
        @SerializedName("NotificationTitle")
        private String notificationTitle;



        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerUserType() {
            return customerUserType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public String getNotificationDescription() {
            return notificationDescription;
        }

        public Integer getNotificationId() {
            return notificationId;
        }

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public Boolean getRead() {
            return isRead;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCustomerUserType(String customerUserType) {
            this.customerUserType = customerUserType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setLinkSubId(String linkSubId) {
            this.linkSubId = linkSubId;
        }

        public void setNotificationDescription(String notificationDescription) {
            this.notificationDescription = notificationDescription;
        }

        public void setNotificationId(Integer notificationId) {
            this.notificationId = notificationId;
        }

        public void setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        public void setRead(Boolean read) {
            isRead = read;
        }

    }

}
