/*
 * Holds two relationship values parsed from JSON: an integer from is_friend and a string from
 * MutualStatus.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class FriendRequestDO {

    /**
     * Boxed Integer, so it is null when is_friend is absent, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("is_friend")
    private Integer isFriend;
    @SerializedName("MutualStatus")
    private String mutualStatus;


    public Integer getIsFriend() {
        return isFriend;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public void setMutualStatus(String mutualStatus) {
        this.mutualStatus = mutualStatus;
    }
}
