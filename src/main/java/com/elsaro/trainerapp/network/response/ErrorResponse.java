/*
 * Holds an error's message, status and status code. It is either parsed by Gson from an error body
 * or built with the three-argument constructor. className is filled only from JSON or through
 * setClassName.
 */
package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status_code")
    private String status_code;

    @SerializedName("status")
    private String status;

    @SerializedName("className")
    private String className;

    /**
     * Leaves className null. Gson creates instances of this class without running this
     * constructor, because there is no no-argument constructor, so parsed objects get their fields
     * only from the JSON.
     */
    public ErrorResponse(String message, String status_code, String status) {
        this.message=message;
        this.status_code=status_code;
        this.status=status;
    }

    public String getClassName() {
        return className;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

}
