/*
 * Gson-mapped flag for whether a post is reported, held as a boxed Integer that stays null if
 * is_post_reported is absent.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class PostReportDO {

    @SerializedName("is_post_reported")
    private Integer isPostReported;

    public Integer getIsPostReported() {
        return isPostReported;
    }

    public void setIsPostReported(Integer isPostReported) {
        this.isPostReported = isPostReported;
    }

}
