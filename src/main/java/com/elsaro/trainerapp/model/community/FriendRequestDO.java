package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.b;

/**
 * Friendship state: an integer flag from "is_friend" next to a mutual status string.
 */
public class FriendRequestDO {

    /**
     * A boxed Integer, so it is null when absent and unboxing it without a check throws.
     */
    @b("is_friend")
    private Integer isFriend;
    @b("MutualStatus")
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
