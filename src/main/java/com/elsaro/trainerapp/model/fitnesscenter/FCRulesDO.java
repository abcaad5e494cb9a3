/*
 * Holds one rule as a title and description pair, both Strings read by Gson from RuleTitle and
 * RuleDescription, and null when absent.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCRulesDO {
    @SerializedName("RuleDescription")
    private String ruleDescription;
    @SerializedName("RuleTitle")
    private String ruleTitle;

    public String getRuleDescription() {
        return ruleDescription;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }
}
