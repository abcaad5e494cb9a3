/*
 * Holds one notice as a title and description pair, both Strings read by Gson from NoticeTitle and
 * NoticeDescription, and left null when a key is missing.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCNoticesDO {
    @SerializedName("NoticeDescription")
    private String noticeDescription;
    @SerializedName("NoticeTitle")
    private String noticeTitle;

    public String getNoticeDescription() {
        return noticeDescription;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeDescription(String noticeDescription) {
        this.noticeDescription = noticeDescription;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}
