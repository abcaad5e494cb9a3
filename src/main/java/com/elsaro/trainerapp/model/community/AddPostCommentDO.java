/*
 * Gson fills the post id and the new comment's id from the "PostId" and "CommentId" keys of the
 * reply; both stay null if a key is missing.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Response to adding a comment or a reply (post-comment/): the post it belongs to and the id of
 * the stored comment.
 */
public class AddPostCommentDO {

    @SerializedName("PostId")
    private String postId;
    @SerializedName("CommentId")
    private String commentId;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * A caller can use this id to refer to the comment it has just added, for example to attach it
     * to the post shown on screen.
     */
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
