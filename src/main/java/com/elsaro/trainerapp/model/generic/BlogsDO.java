/*
 * Maps one blog or feed item between JSON and Java through Gson, with each private field bound to
 * the key named in its SerializedName annotation. Every value, including flags and the creation
 * time, is kept as a String. Some fields start with defaults, which stay in place when the JSON
 * has no matching key, because Gson only writes fields whose keys appear in the input.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class BlogsDO {

    @SerializedName("BlogId")
    private String blogId;
    @SerializedName("BlogTitle")
    private String blogTitle;
    @SerializedName("BlogShortDescription")
    private String blogShortDescription;
    @SerializedName("BlogSubTitle")
    private String blogSubTitle;
    @SerializedName("BlogBody")
    private String blogBody;
    /**
     * The creation time is kept as raw text, and no date parsing happens in this class.
     */
    @SerializedName("CreatedAt")
    private String createdAt;
    /**
     * Image and gif start as null, so readers get null for either one when its key is absent.
     */
    @SerializedName("BlogImage")
    private String blogImage = null;
    @SerializedName("BlogGif")
    private String blogGif = null;
    @SerializedName("Category")
    private String category;
    /**
     * Type defaults to "Blogs", so an item with no Type key is still tagged with that label.
     */
    @SerializedName("Type")
    private String type = "Blogs";
    @SerializedName("WebURL")
    private String webURL;
    /**
     * Both flags are text defaulting to "0", not booleans, so they must be compared as strings.
     */
    @SerializedName("IsExternalLink")
    private String isExternalLink = "0";
    @SerializedName("AppendData")
    private String appendData = "0";

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getBlogGif() {
        return blogGif;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public String getBlogShortDescription() {
        return blogShortDescription;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getType() {
        return type;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setBlogGif(String blogGif) {
        this.blogGif = blogGif;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogImage(String blogImage) {
        this.blogImage = blogImage;
    }

    public void setBlogShortDescription(String blogShortDescription) {
        this.blogShortDescription = blogShortDescription;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
