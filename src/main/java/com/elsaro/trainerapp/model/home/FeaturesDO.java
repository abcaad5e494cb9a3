/*
 * Wraps the feature data that Gson reads: the nested "CheckList" object becomes a CheckList, held
 * beside an app-update message and a compulsory-update flag.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FeaturesDO {

    /**
     * Null when the key is missing, so a caller must check it before reading any switch.
     */
    @SerializedName("CheckList")
    private CheckList checkList;
    @SerializedName("AppUpdateMsg")
    private String appUpdateMsg;
    /**
     * Defaults to "0"; appUpdateMsg has no default and may be null.
     */
    @SerializedName("isCompulsoryUpdate")
    private  String isCompulsoryUpdate="0";

    public CheckList getCheckList() {
        return checkList;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }

    public void setAppUpdateMsg(String appUpdateMsg) {
        this.appUpdateMsg = appUpdateMsg;
    }

    public String getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    public void setIsCompulsoryUpdate(String isCompulsoryUpdate) {
        this.isCompulsoryUpdate = isCompulsoryUpdate;
    }
}
