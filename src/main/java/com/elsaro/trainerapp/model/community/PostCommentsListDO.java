/*
 * Holds the comment thread of a post as Gson reads it from JSON, with each @SerializedName key
 * mapped onto a field. The outer object carries a list of top-level comments and two counts. Each
 * top-level comment carries its own list of replies. The reply type repeats the author and text
 * fields but has no list of its own, so nesting stops at two levels. Counts arrive as strings and
 * nothing here derives them from list sizes, so callers that need numbers must parse them.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostCommentsListDO {

    /**
     * Starts as an empty ArrayList, so a response without this key still yields a list that can be
     * iterated.
     */
    @SerializedName("AllComments")
    private List<AllComment> allComments = new ArrayList<>();
    /**
     * Left null when the key is absent; because it is text, an empty or non-numeric value has to
     * be handled wherever it is parsed.
     */
    @SerializedName("MainCommentCount")
    private String mainCommentCount;
    /**
     * Kept apart from MainCommentCount and from allComments.size(); nothing in this class checks
     * that the three agree.
     */
    @SerializedName("TotalCommentCount")
    private String totalCommentCount;

    public List<AllComment> getAllComments() {
        return allComments;
    }

    /**
     * Stores the caller's list reference rather than copying its entries, so later changes to that
     * list show through getAllComments.
     */
    public void setAllComments(List<AllComment> allComments) {
        this.allComments = allComments;
    }

    public String getMainCommentCount() {
        return mainCommentCount;
    }

    public void setMainCommentCount(String mainCommentCount) {
        this.mainCommentCount = mainCommentCount;
    }

    public String getTotalCommentCount() {
        return totalCommentCount;
    }

    public void setTotalCommentCount(String totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    /**
     * Static, so it can be created without an enclosing PostCommentsListDO instance; each instance
     * is one top-level comment with its replies.
     */
    public static class AllComment {

        @SerializedName("Comment")
        private String comment;
        @SerializedName("CommentId")
        private String commentId;
        @SerializedName("CredatedAt")
        private String credatedAt;
        @SerializedName("SubComments")
        private List<SubComment> subComments = new ArrayList<>();
        /**
         * Defaults to the text "0", so a missing key reads as zero, but it is never recomputed
         * from subComments and the two drift apart unless both are set.
         */
        @SerializedName("SubCommentsCount")
        private String subCommentsCount = "0";
        @SerializedName("CustomerUserId")
        private String userId;
        @SerializedName("CustomerUserName")
        private String userName;
        @SerializedName("CustomerUserProfilePic")
        private String userProfilePic;
        @SerializedName("CustomerUserType")
        private String userType;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCredatedAt() {
            return credatedAt;
        }

        public void setCredatedAt(String credatedAt) {
            this.credatedAt = credatedAt;
        }

        public List<SubComment> getSubComments() {
            return subComments;
        }

        public void setSubComments(List<SubComment> subComments) {
            this.subComments = subComments;
        }

        public String getSubCommentsCount() {
            return subCommentsCount;
        }

        public void setSubCommentsCount(String subCommentsCount) {
            this.subCommentsCount = subCommentsCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * A reply has the same text, id, timestamp and author keys as a top-level comment but no
         * list or count, and none of its fields has a default, so absent keys read as null.
         */
        public static class SubComment {

            @SerializedName("Comment")
            private String comment;
            @SerializedName("CommentId")
            private String commentId;
            @SerializedName("CredatedAt")
            private String credatedAt;
            @SerializedName("CustomerUserId")
            private String userId;
            @SerializedName("CustomerUserName")
            private String userName;
            @SerializedName("CustomerUserProfilePic")
            private String userProfilePic;
            @SerializedName("CustomerUserType")
            private String userType;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCredatedAt() {
                return credatedAt;
            }

            public void setCredatedAt(String credatedAt) {
                this.credatedAt = credatedAt;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserProfilePic() {
                return userProfilePic;
            }

            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

        }

    }
}
