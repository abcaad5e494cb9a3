/*
 * Gson-mapped reported flag for a comment, held as a String under is_comment_reported, so callers
 * compare text rather than numbers.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class ReportCommentDO {

    @SerializedName("is_comment_reported")
    private String isCommentReported;

    public String getIsCommentReported() {
        return isCommentReported;
    }

    public void setIsCommentReported(String isCommentReported) {
        this.isCommentReported = isCommentReported;
    }

}
