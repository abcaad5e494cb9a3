/*
 * Holds three String values that Gson binds to the keys "OwnerId", "UserId" and "VerfiyCode"; each
 * starts as "", and the private fields are reached only through their getters and setters.
 */
package com.elsaro.trainerapp.model.signup;

import com.google.gson.annotations.SerializedName;

public class SignUpFormDO {
    @SerializedName("OwnerId")
    private String ownerId = "";
    @SerializedName("UserId")
    private String userId = "";
    /**
     * The key string must match the JSON letter for letter; if it differs, Gson binds nothing and
     * raises no error, leaving the "" default.
     */
    @SerializedName("VerfiyCode")
    private String verfiyCode = "";

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVerfiyCode() {
        return this.verfiyCode;
    }

    public void setVerfiyCode(String verfiyCode) {
        this.verfiyCode = verfiyCode;
    }
}
