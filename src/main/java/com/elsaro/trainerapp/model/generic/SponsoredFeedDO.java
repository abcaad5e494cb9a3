/*
 * Wraps a titled list of BlogsDO items together with a screen name, read from JSON through Gson.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SponsoredFeedDO {

    /**
     * Gson fills this list from either the "SponsoredFeed" key or the "Blogs" key, so both shapes
     * land here. It stays null when neither key is present.
     */
    @SerializedName(value = "SponsoredFeed", alternate = "Blogs")
    private List<BlogsDO> sponsoredFeed = null;
    @SerializedName("ScreenName")
    private String screenName;
    @SerializedName("FeedTitle")
    private String feedTitle;


    public String getFeedTitle() {
        return feedTitle;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }
}
