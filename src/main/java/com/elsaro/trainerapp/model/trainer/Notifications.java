/*
 * Gson maps one notification row from six keys into Strings: title, description and date for
 * display, and Link, LinkId and LinkSubId for navigation. Every getter and setter works on the raw
 * String, so nothing is parsed or checked here.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of the trainer notifications list. Fields stay null if their keys are
 * absent.
 */
public class Notifications {

    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    /**
     * The date stays the server's text; anything that sorts or formats it must parse it first and
     * allow for null.
     */
    @SerializedName("Date")
    private String date;
    /**
     * Link, LinkId and LinkSubId match the names of the intent extras that AppHomePageActivity
     * passes to CommonUtils.openNotificationTarget when it is started from a notification.
     */
    @SerializedName("Link")
    private String link;
    @SerializedName("LinkId")
    private String linkId;
    @SerializedName("LinkSubId")
    private String linkSubId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }
}
