/*
 * Wraps the FollowUps list and TotalCount of one JSON response. An absent TotalCount key leaves
 * the empty-string default, while an absent FollowUps key leaves followUps null.
 */
package com.elsaro.trainerapp.model.trainer.FollowUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowUpDO {

    @SerializedName("FollowUps")
    private List<FollowUp> followUps = null;
    @SerializedName("TotalCount")
    private String totalCount="";

    public List<FollowUp> getFollowUps() {
        return followUps;
    }

    public void setFollowUps(List<FollowUp> followUps) {
        this.followUps = followUps;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
