/*
 * Gson-mapped like state of a post: a numeric liked flag and the like count as text.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class PostLikeDO {

    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it into an int would then
     * throw.
     */
    @SerializedName("is_liked")
    private Integer isLiked;
    @SerializedName("LikesCount")
    private String likesCount;

    public Integer getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Integer isLiked) {
        this.isLiked = isLiked;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

}
