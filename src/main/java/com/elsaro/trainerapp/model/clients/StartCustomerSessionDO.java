/*
 * Carries the session id that Gson reads from the StartCustomerSessionId key. The field is public,
 * so it can be read or assigned directly as well as through the accessors.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class StartCustomerSessionDO {
    @SerializedName("StartCustomerSessionId")
    public String startCustomerSessionId;
    public String getStartCustomerSessionId() {
        return startCustomerSessionId;
    }

    public void setStartCustomerSessionId(String startCustomerSessionId) {
        this.startCustomerSessionId = startCustomerSessionId;
    }



}
