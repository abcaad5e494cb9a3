/*
 * Holds a membership listing parsed by Gson: two flag strings, banner media strings and a list of
 * MembershipPlanDO entries. When their keys are absent, the flags default to "0" and the banners
 * to empty strings, while membershipPlans stays null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipListDO {
    @SerializedName("IsPaymentEnabled")
    private String isPaymentEnabled = "0";
    @SerializedName("IsHidePrice")
    private String isHidePrice = "0";
    @SerializedName("BannerImg")
    private String bannerImg = "";
    @SerializedName("BannerVideo")
    private String bannerVideo = "";
    /**
     * No initializer, so a response without MembershipPlans leaves this null rather than empty,
     * and callers that iterate it must check first.
     */
    @SerializedName("MembershipPlans")
    private List<MembershipPlanDO> membershipPlans;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerVideo() {
        return bannerVideo;
    }

    public String getIsHidePrice() {
        return isHidePrice;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public List<MembershipPlanDO> getMembershipPlans() {
        return membershipPlans;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerVideo(String bannerVideo) {
        this.bannerVideo = bannerVideo;
    }

    public void setIsHidePrice(String isHidePrice) {
        this.isHidePrice = isHidePrice;
    }

    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    /**
     * Stores the given list reference unchanged.
     */
    public void setMembershipPlans(List<MembershipPlanDO> membershipPlans) {
        this.membershipPlans = membershipPlans;
    }
}
