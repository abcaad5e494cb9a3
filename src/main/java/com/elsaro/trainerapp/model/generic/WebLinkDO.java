/*
 * Holds seven of the fields that BlogsDO carries (id, URL, body, title, subtitle and the two
 * flags) under the same names but without Gson annotations.
 */
package com.elsaro.trainerapp.model.generic;

public class WebLinkDO {

    /**
     * Every field starts as a non-null string, so no getter returns null unless a setter has been
     * given null.
     */
    private String blogId = "";
    private String webURL = "";
    private String blogBody = "";
    private String blogTitle = "";
    private String blogSubTitle = "";
    /**
     * The two flags default to "0", the same defaults BlogsDO uses, and are kept as text.
     */
    private String appendData = "0";
    private String isExternalLink = "0";

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getIsExternalLink() {
        return isExternalLink;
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

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
