/*
 * Carries one community member's profile as returned in JSON, with each field bound by
 * @SerializedName to a key that mostly begins with CustomerUser or Customer. Every value, counts
 * and body measurements included, is kept as a String, so callers parse numbers themselves. The
 * class only stores and returns values, and its getters and setters are plain field access with no
 * checks.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class ClientProfileDO {

    @SerializedName("MutualStatus")
    private String mutualStatus;
    /**
     * The Java name drops the CustomerUser prefix of the JSON key CustomerUserCheckins, and the
     * other user* fields below do the same, so match them to the payload by the annotation value
     * rather than the field name.
     */
    @SerializedName("CustomerUserCheckins")
    private String userCheckins;
    @SerializedName("CustomerUserCoverPic")
    private String userCoverPic;
    @SerializedName("CustomerUserDOB")
    private String userDOB;
    /**
     * Follower and following counts arrive as strings, and converting them with Integer.parseInt
     * throws NumberFormatException on null or non-numeric text, so callers must guard the
     * conversion.
     */
    @SerializedName("CustomerUserFollowersCount")
    private String userFollowersCount;
    @SerializedName("CustomerUserFollowingCount")
    private String userFollowingCount;
    @SerializedName("CustomerUserGender")
    private String userGender;
    @SerializedName("CustomerUserId")
    private String userId;
    /**
     * Defaults to "", so a response without CustomerUserLevel yields an empty string, while
     * userName, userId and the other user* fields stay null when their keys are missing.
     */
    @SerializedName("CustomerUserLevel")
    private String userLevel = "";
    @SerializedName("CustomerUserName")
    private String userName;
    @SerializedName("CustomerUserProfilePic")
    private String userProfilePic;
    @SerializedName("CustomerUserType")
    private String userType;
    /**
     * Feet and inches come from two separate keys and are never combined here; both default to "",
     * so a missing key reads as empty rather than null.
     */
    @SerializedName("CustomerHeightFeet")
    private String customerHeightFeet = "";
    @SerializedName("CustomerHeightInch")
    private String customerHeightInch = "";
    /**
     * Weight and goal also default to "", so callers get empty text, not null, when the response
     * leaves them out.
     */
    @SerializedName("CustomerWeight")
    private String customerWeight = "";
    @SerializedName("CustomerGoal")
    private String customerGoal = "";

    /**
     * Member id, phone and email all default to "", so an empty result does not tell a missing key
     * apart from a key sent as empty text.
     */
    @SerializedName("CustomerMemberId")
    private String customerMemberId = "";
    @SerializedName("CustomerPhoneNo")
    private String customerPhoneNo = "";
    @SerializedName("CustomerEmailId")
    private String customerEmailId = "";

    public String getCustomerEmailId() {
        return customerEmailId;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerHeightFeet() {
        return customerHeightFeet;
    }

    public String getCustomerHeightInch() {
        return customerHeightInch;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public String getUserCheckins() {
        return userCheckins;
    }

    public String getUserCoverPic() {
        return userCoverPic;
    }

    public String getUserDOB() {
        return userDOB;
    }

    public String getUserFollowersCount() {
        return userFollowersCount;
    }

    public String getUserFollowingCount() {
        return userFollowingCount;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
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

    public void setCustomerEmailId(String customerEmailId) {
        this.customerEmailId = customerEmailId;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerHeightFeet(String customerHeightFeet) {
        this.customerHeightFeet = customerHeightFeet;
    }

    public void setCustomerHeightInch(String customerHeightInch) {
        this.customerHeightInch = customerHeightInch;
    }

    public void setCustomerMemberId(String customerMemberId) {
        this.customerMemberId = customerMemberId;
    }

    public void setCustomerPhoneNo(String customerPhoneNo) {
        this.customerPhoneNo = customerPhoneNo;
    }

    public void setCustomerWeight(String customerWeight) {
        this.customerWeight = customerWeight;
    }

    public void setMutualStatus(String mutualStatus) {
        this.mutualStatus = mutualStatus;
    }

    public void setUserCheckins(String userCheckins) {
        this.userCheckins = userCheckins;
    }

    public void setUserCoverPic(String userCoverPic) {
        this.userCoverPic = userCoverPic;
    }

    public void setUserDOB(String userDOB) {
        this.userDOB = userDOB;
    }

    public void setUserFollowersCount(String userFollowersCount) {
        this.userFollowersCount = userFollowersCount;
    }

    public void setUserFollowingCount(String userFollowingCount) {
        this.userFollowingCount = userFollowingCount;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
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
