/*
 * Gson model for the common response envelope. It holds message, status and status code as
 * strings, the payload in an untyped data field and an optional extra_param string. Getters and
 * setters expose each field, and toString prints them all for logging.
 */
package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseDO {

    @SerializedName("message")
    private String message;
    /**
     * Held as a string, so callers compare text. A JSON number 200 is read by Gson as "200".
     */
    @SerializedName("status_code")
    private String status_code;

    @SerializedName("status")
    private String status;
    /**
     * Declared as Object, so Gson fills it with generic maps or lists that the caller must convert
     * to a concrete type. It is null when the key is absent.
     */
    @SerializedName("data")
    private Object data = null;
    @SerializedName("extra_param")
    private String extra_param = null;

    public Object getData() {
        return data;
    }

    public String getExtra_param() {
        return extra_param;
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

    public void setData(Object data) {
        this.data = data;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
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

    @Override
    public String toString() {
        // Null fields print as the word "null", for example "message = null".
        return "{" +
                "message = " + message +
                ", status_code = " + status_code +
                ", status = " + status +
                ", data = " + data +
                ", extra_param = " + extra_param
                + "}";
    }
}
