/*
 * Holds one follow-up type option as an id and a label, both Strings bound to the OptionId and
 * OptionLabel JSON keys, with nothing beyond plain accessors.
 */
package com.elsaro.trainerapp.model.trainer.FollowUp;

import com.google.gson.annotations.SerializedName;

public class FollowUpType {

    @SerializedName("OptionId")
    private String optionId;
    @SerializedName("OptionLabel")
    private String optionLabel;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionLabel() {
        return optionLabel;
    }

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }

}
