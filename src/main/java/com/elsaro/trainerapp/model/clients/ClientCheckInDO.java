/*
 * Holds the reply to a check-in request as parsed by Gson: the check-in identifier and the
 * check-in state, both as public String fields.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientCheckInDO  {

    @SerializedName("CheckedInId")
    public String checkedInId;

    @SerializedName("IsCheckedIn")
    public String isCheckedIn;

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }
}
