/*
 * Wraps the FollowUpTypes array of a JSON response as a list of FollowUpType, and the list stays
 * null when that key is absent.
 */
package com.elsaro.trainerapp.model.trainer.FollowUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowUpTypeDO {

    @SerializedName("FollowUpTypes")
    private List<FollowUpType> followUpTypes = null;

    public List<FollowUpType> getFollowUpTypes() {
        return followUpTypes;
    }

    public void setFollowUpTypes(List<FollowUpType> followUpTypes) {
        this.followUpTypes = followUpTypes;
    }

}
