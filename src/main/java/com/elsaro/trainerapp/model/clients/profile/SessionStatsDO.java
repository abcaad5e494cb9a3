/*
 * Holds one session category's count as Gson reads it: a category id, a title and the count, all
 * as Strings.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

public class SessionStatsDO {

    /**
     * This starts as an empty string, so a missing CategoryId key gives "" rather than null.
     */
    @SerializedName("CategoryId")
    private String categoryId = "";
    @SerializedName("Count")
    private String count;
    @SerializedName("Title")
    private String title;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
