/*
 * One note attached to a diary entry: its text and the author's id, type, name and picture, each
 * mapped from a JSON key by Gson. Every field defaults to "", so an absent key never reads as
 * null.
 */
package com.elsaro.trainerapp.model.diary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notes implements Serializable {

    @SerializedName("Note")
    private String note = "";
    @SerializedName("UserId")
    private String userId = "";
    @SerializedName("UserType")
    private String userType = "";
    @SerializedName("UserName")
    private String userName = "";
    /**
     * The field name and the key both read UserProfielPic; the key must match the response
     * exactly, so changing its spelling here alone would leave the field empty.
     */
    @SerializedName("UserProfielPic")
    private String userProfielPic = "";

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getUserProfielPic() {
        return userProfielPic;
    }

    public void setUserProfielPic(String userProfielPic) {
        this.userProfielPic = userProfielPic;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
