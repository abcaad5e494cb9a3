/*
 * Wraps a member listing parsed by Gson: a total count and a list of MemberList entries, each
 * holding one member's chat and user identifiers, display name, picture and user type as Strings.
 * getMemberList returns the stored list itself, so changes made through it are seen by every
 * holder of this object.
 */
package com.elsaro.trainerapp.model.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GymMemberListDO {

    @SerializedName("TotalCount")
    private String totalCount = "";
    /**
     * Starts as null rather than an empty list, so a response without the MemberList key leaves
     * getMemberList returning null, and callers must check before iterating.
     */
    @SerializedName("MemberList")
    private List<MemberList> memberList = null;

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Declared as a non-static inner class, so creating one in code needs an enclosing
     * GymMemberListDO instance.
     */
    public class MemberList {
        @SerializedName("ChatId")
        private String chatId = "";
        @SerializedName("UserId")
        private String userId = "";
        @SerializedName("UserName")
        private String userName = "";
        @SerializedName("UserProfilePic")
        private String userProfilePic = "";
        @SerializedName("UserType")
        private String userType = "";

        public String getChatId() {
            return chatId;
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

        public void setChatId(String chatId) {
            this.chatId = chatId;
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
