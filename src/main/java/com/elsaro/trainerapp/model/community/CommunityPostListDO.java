/*
 * Models a community post feed parsed from JSON. At the top is a list of AllPost entries with a
 * category type, a total count and unread and pending-request counters. Each post carries its
 * author, text, media, counts and a list of RecentComment entries, and each comment in turn
 * carries SubComment replies. The three nesting levels are non-static inner classes that implement
 * Serializable, so each instance keeps a hidden reference to the object that encloses it. Several
 * properties have two getters or setters that share one field, so either name reads and writes the
 * same value.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so the whole feed can be written with Java serialization; every object
 * reachable from it must also be Serializable, which each nested class here declares.
 */
public class CommunityPostListDO implements Serializable {


    /**
     * Stays null when the AllPost key is absent, so callers must check before iterating.
     */
    @SerializedName("AllPost")
    private List<AllPost> allPost = null;
    /**
     * categoryType, unreadNotificationCount and memberRequestCount default to "", so a missing key
     * yields an empty string, while totalCount has no default and stays null.
     */
    @SerializedName("CategoryType")
    private String categoryType = "";
    @SerializedName("UnreadNotificationCount")
    private String unreadNotificationCount = "";
    @SerializedName("TotalCount")
    private String totalCount;
    @SerializedName("MemberRequestCount")
    private String memberRequestCount = "";

    public List<CommunityPostListDO.AllPost> getAllPost() {
        return allPost;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getMemberRequestCount() {
        return memberRequestCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setAllPost(List<CommunityPostListDO.AllPost> allPost) {
        this.allPost = allPost;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setMemberRequestCount(String memberRequestCount) {
        this.memberRequestCount = memberRequestCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnreadNotificationCount(String unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }


    /**
     * Non-static inner class, so each post holds a hidden reference to its enclosing
     * CommunityPostListDO. Serializing one post therefore also writes the whole enclosing feed,
     * and creating one with new needs a feed instance, as feed.new AllPost().
     */
    public class AllPost implements Serializable {


        @SerializedName("CategoryId")
        private String categoryId = "";
        @SerializedName("CategoryType")
        private String categoryType = "";
        /**
         * Counts and the reported flag are strings that start as "0" for instances built with new,
         * and converting them with Integer.parseInt throws NumberFormatException on null or
         * non-numeric text.
         */
        @SerializedName("CommentsCount")
        private String commentsCount = "0";
        /**
         * Boxed Boolean that starts at false for instances built with new, but it can still become
         * null if a setter or the JSON stores null; getIsPostPublished and getPostPublished both
         * return this same field.
         */
        @SerializedName("IsPostPublished")
        private Boolean isPostPublished = false;
        /**
         * Kept as a string rather than a boolean, and the class does not interpret its value.
         */
        @SerializedName("IsPostReported")
        private String isPostReported = "0";
        @SerializedName("LikedPost")
        private String likedPost;
        @SerializedName("LikesCount")
        private String likesCount = "0";
        /**
         * post, postText and videoUrl come from separate keys and are stored independently, and
         * nothing here decides which one a post uses.
         */
        @SerializedName("Post")
        private String post;
        @SerializedName("PostCreatedAt")
        private String postCreatedAt;
        @SerializedName("PostId")
        private String postId;
        @SerializedName("PostText")
        private String postText;
        /**
         * Starts as an empty ArrayList for instances built with new, and setRecentComment stores
         * the passed list reference itself, so later changes to that list show through here.
         */
        @SerializedName("RecentComment")
        private List<CommunityPostListDO.AllPost.RecentComment> recentComment = new ArrayList<>();
        @SerializedName("CustomerUserId")
        private String userId;
        @SerializedName("CustomerUserName")
        private String userName;
        @SerializedName("CustomerUserProfilePic")
        private String userProfilePic;
        @SerializedName("CustomerUserType")
        private String userType;
        @SerializedName("VideoURL")
        private String videoUrl;



        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public Boolean getIsPostPublished() {
            return isPostPublished;
        }

        public String getIsPostReported() {
            return isPostReported;
        }

        public String getLikedPost() {
            return likedPost;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public String getPost() {
            return post;
        }

        public String getPostCreatedAt() {
            return postCreatedAt;
        }

        /**
         * Second name for getPostCreatedAt; both read postCreatedAt, which is filled from
         * PostCreatedAt.
         */
        public String getPostCredatedAt() {
            return postCreatedAt;
        }

        /**
         * Same field as getPostId, so either getter returns the value from the PostId key.
         */
        public String getPostID() {
            return postId;
        }

        public String getPostId() {
            return postId;
        }

        /**
         * Same field as getIsPostPublished, returned boxed, so unboxing a null value throws
         * NullPointerException.
         */
        public Boolean getPostPublished() {
            return isPostPublished;
        }

        public String getPostText() {
            return postText;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries here changes the post
         * itself.
         */
        public List<RecentComment> getRecentComment() {
            return recentComment;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getUserType() {
            return userType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public void setIsPostPublished(Boolean isPostPublished) {
            this.isPostPublished = isPostPublished;
        }

        public void setIsPostReported(String isPostReported) {
            this.isPostReported = isPostReported;
        }

        public void setLikedPost(String likedPost) {
            this.likedPost = likedPost;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setPostCreatedAt(String postCreatedAt) {
            this.postCreatedAt = postCreatedAt;
        }

        /**
         * Writes the same field as setPostCreatedAt, so a later call to either one overwrites the
         * other.
         */
        public void setPostCredatedAt(String postCreatedAt) {
            this.postCreatedAt = postCreatedAt;
        }

        /**
         * Writes the same postId field as setPostId, so the two setters are interchangeable.
         */
        public void setPostID(String postId) {
            this.postId = postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostPublished(Boolean postPublished) {
            isPostPublished = postPublished;
        }

        public void setPostText(String postText) {
            this.postText = postText;
        }

        public void setRecentComment(List<CommunityPostListDO.AllPost.RecentComment> recentComment) {
            this.recentComment = recentComment;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


        /**
         * Non-static inner class nested in AllPost, so each comment keeps a hidden reference to
         * its post and, through it, to the feed, and serializing one comment writes both.
         */
        public class RecentComment implements Serializable {

            /**
             * A single reply under a RecentComment; it sits one level deeper, so creating one with
             * new needs an enclosing comment instance.
             */
            public class SubComment implements Serializable {

                @SerializedName("Comment")
                private String comment;
                /**
                 * Bound to the JSON key CredatedAt exactly as written, so changing the annotation
                 * value would stop Gson from filling this field.
                 */
                @SerializedName("CredatedAt")
                private String credatedAt;
                /**
                 * Filled from the key CommentId, the same key RecentComment uses for commentId,
                 * but here the Java name is subCommentId.
                 */
                @SerializedName("CommentId")
                private String subCommentId;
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

                public String getCredatedAt() {
                    return credatedAt;
                }

                public String getSubCommentId() {
                    return subCommentId;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserProfilePic() {
                    return userProfilePic;
                }

                public String getUserType() {
                    return userType;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCredatedAt(String credatedAt) {
                    this.credatedAt = credatedAt;
                }

                public void setSubCommentId(String subCommentId) {
                    this.subCommentId = subCommentId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserProfilePic(String userProfilePic) {
                    this.userProfilePic = userProfilePic;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

            }



            @SerializedName("Comment")
            private String comment;
            @SerializedName("CommentId")
            private String commentId;
            @SerializedName("CredatedAt")
            private String credatedAt;
            /**
             * Starts as an empty ArrayList for instances built with new, and setSubComments stores
             * the passed list itself, so the caller and this comment share it.
             */
            @SerializedName("SubComments")
            private List<CommunityPostListDO.AllPost.RecentComment.SubComment> subComments = new ArrayList<>();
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

            public String getCommentId() {
                return commentId;
            }

            public String getCredatedAt() {
                return credatedAt;
            }

            /**
             * Returns the live list, so changes made by the caller alter this comment's replies.
             */
            public List<CommunityPostListDO.AllPost.RecentComment.SubComment> getSubComments() {
                return subComments;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserProfilePic() {
                return userProfilePic;
            }

            public String getUserType() {
                return userType;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setCredatedAt(String credatedAt) {
                this.credatedAt = credatedAt;
            }

            public void setSubComments(List<CommunityPostListDO.AllPost.RecentComment.SubComment> subComments) {
                this.subComments = subComments;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }


        }

    }

}
