/*
 * Holds three strings about whether a plan is public, read by Gson from the "IsPublic",
 * "PublicText" and "RequestedPublic" keys. Each stays null when its key is missing.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class RequestPlanPublicDO {

    @SerializedName("IsPublic")
    private String isPublic;
    @SerializedName("PublicText")
    private String publicText;

    public String getIsPublic() {
        return isPublic;
    }

    public String getPublicText() {
        return publicText;
    }

    public String getRequestedPublic() {
        return requestedPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    public void setRequestedPublic(String requestedPublic) {
        this.requestedPublic = requestedPublic;
    }

    /**
     * This field is declared after its accessors. Where it sits does not change how Gson maps the
     * "RequestedPublic" key.
     */
    @SerializedName("RequestedPublic")
    private String requestedPublic;

}
