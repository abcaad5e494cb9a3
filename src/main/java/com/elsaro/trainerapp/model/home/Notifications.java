/*
 * Holds one notification as Gson reads it from JSON: text, image, icon and colour code, and a link
 * with its id and sub-id plus a customer user type. Every field is a string, and those without an
 * initializer are null when their key is absent.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Notifications {
    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    /**
     * Defaults to "" so an absent key reads as empty, whereas text, image, link, linkId, id and
     * icon stay null.
     */
    @SerializedName("CustomerUserType")
    private  String customerUserType="";

    public String getLinkSubId() {
        return linkSubId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    @SerializedName("LinkSubId")
    private String linkSubId="";

    @SerializedName("Text")
    private String text;
    @SerializedName("Image")
    private String image;
    @SerializedName("Link")
    private String link;
    @SerializedName("LinkId")
    private String linkId;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Kept as the raw string received; nothing here checks its format.
     */
    @SerializedName("ColorCode")
    private String colorCode;
    @SerializedName("Id")
    private String id;
    @SerializedName("Icon")
    private String icon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
