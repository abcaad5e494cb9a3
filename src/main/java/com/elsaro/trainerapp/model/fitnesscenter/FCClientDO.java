/*
 * Holds one content item parsed by Gson, with text fields, media references and two flag-like
 * values, all typed as String. Fields without an initializer are null when their key is missing,
 * while the flags fall back to their declared defaults.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCClientDO {

    /**
     * Defaults to "0" when the JSON omits AppendData; because the class has an implicit
     * no-argument constructor, Gson keeps this initializer in that case.
     */
    @SerializedName("AppendData")
    private String appendData = "0";
    @SerializedName("Body")
    private String body;
    /**
     * Gif and Image are both set to null explicitly, which is the same default an uninitialised
     * field would already have.
     */
    @SerializedName("Gif")
    private String gif = null;
    @SerializedName("Id")
    private String id;
    @SerializedName("Image")
    private String image = null;
    /**
     * Also a "0" default kept as text, so callers compare strings instead of reading a boolean.
     */
    @SerializedName("IsExternalLink")
    private String isExternalLink = "0";
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("SubTitle")
    private String subTitle;
    @SerializedName("Title")
    private String title;
    @SerializedName("WebURL")
    private String webURL;

    public String getAppendData() {
        return appendData;
    }

    public String getBody() {
        return body;
    }

    public String getGif() {
        return gif;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
