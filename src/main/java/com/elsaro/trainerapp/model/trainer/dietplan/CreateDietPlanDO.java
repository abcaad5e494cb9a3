/*
 * Holds one string read from the JSON key "DietPlanId". It is null when that key is absent.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

public class CreateDietPlanDO {

    @SerializedName("DietPlanId")
    public String dietPlanId;

    public String getDietPlanId() {
        return dietPlanId;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }
}
