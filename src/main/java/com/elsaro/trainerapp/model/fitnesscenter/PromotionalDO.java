/*
 * Holds one promotional item as Gson reads it from JSON, with every value kept as a String.
 * Several fields have a Java name that differs from their key: Body maps to blogBody, PromoId to
 * id, Image to imageUrl and SmallPicture to smallPic, so searching the JSON by field name will not
 * find them. Three fields carry defaults that apply when their key is missing; the rest stay null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class PromotionalDO {

    @SerializedName("Body")
    private String blogBody;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("Description")
    private String description;
    @SerializedName("PromoId")
    private String id;
    @SerializedName("Image")
    private String imageUrl;
    /**
     * This flag is a string rather than a boolean. It defaults to "0" through the implicit
     * no-argument constructor that Gson uses, so callers compare text, not booleans, and an
     * explicit JSON null replaces the default with null.
     */
    @SerializedName("IsExternalLink")
    private String isExternalLink = "0";
    @SerializedName("Link")
    private String link;
    @SerializedName("SmallPicture")
    private String smallPic;
    @SerializedName("SubTitle")
    private String subTitle;
    @SerializedName("Title")
    private String title;
    @SerializedName("TrainerId")
    private String trainerId;
    @SerializedName("WebURL")
    private String webURL;
    /**
     * Another string flag with a "0" default; like IsExternalLink, this class never interprets it.
     */
    @SerializedName("AppendData")
    private String appendData = "0";
    /**
     * Defaults to an empty string rather than null when the key is absent, so a caller can use it
     * as a label without a null check unless the JSON explicitly sends null.
     */
    @SerializedName("ActionTitle")
    private String actionTitle = "";

    public String getActionTitle() {
        return actionTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
