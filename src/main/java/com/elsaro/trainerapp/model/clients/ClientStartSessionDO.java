/*
 * Holds the reply to starting a client session as parsed by Gson: the identifier of the started
 * session and its category name, both public String fields that the getters and setters simply
 * read and replace.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientStartSessionDO {

    @SerializedName("CategoryName")
    public String categoryName;

    @SerializedName("StartCustomerSessionId")
    public String startCustomerSessionId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getStartCustomerSessionId() {
        return startCustomerSessionId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setStartCustomerSessionId(String startCustomerSessionId) {
        this.startCustomerSessionId = startCustomerSessionId;
    }
}
