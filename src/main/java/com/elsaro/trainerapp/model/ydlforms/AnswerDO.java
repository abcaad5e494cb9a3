/*
 * Holds one form answer as an id/value pair that Gson writes under InputId and InputValue,
 * although the Java fields are named OptionId and OptionValue; InputId is the same key FormDataDO
 * uses for a question's id.
 */
package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

public class AnswerDO {

    @SerializedName("InputId")
    private String OptionId;

    public AnswerDO(String optionId, String optionValue) {
        OptionId = optionId;
        OptionValue = optionValue;
    }


    @SerializedName("InputValue")
    private String OptionValue;

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }


}
