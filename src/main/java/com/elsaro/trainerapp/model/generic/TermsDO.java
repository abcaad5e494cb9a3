/*
 * Holds the texts for a terms-acceptance alert, read from JSON through Gson. Each field has a
 * default that remains when its key is absent from the JSON.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class TermsDO {

    /**
     * Title and description default to empty strings rather than null, so they can be displayed
     * without a null check even when the JSON lacks them.
     */
    @SerializedName("AlertTitle")
    private String alertTitle="";
    @SerializedName("AlertDescription")
    private String alertDescription="";
    @SerializedName("AlertButtonText")
    private String alertButtonText="Submit";
    /**
     * The field name differs from both its JSON key and the usual getter spelling. Gson binds by
     * the annotation, so renaming the field would not change the key.
     */
    @SerializedName("AlertNegativeText")
    private String alertnegative="Accept the terms to use workouts";
    @SerializedName("AlertPositiveText")
    private String alertPositive="Terms Accepted";


    public String getAlertButtonText() {
        return alertButtonText;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public String getAlertPositive() {
        return alertPositive;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertnegative() {
        return alertnegative;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public void setAlertPositive(String alertPositive) {
        this.alertPositive = alertPositive;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlertnegative(String alertnegative) {
        this.alertnegative = alertnegative;
    }
}
