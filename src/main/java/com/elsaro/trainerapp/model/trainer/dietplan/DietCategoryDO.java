/*
 * Wraps the "DietCategory" array as a list of DietCategory. It is null when the key is absent and
 * empty for an empty array.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DietCategoryDO {

    @SerializedName("DietCategory")
    private List<DietCategory> dietCategory = null;

    public List<DietCategory> getDietCategory() {
        return dietCategory;
    }

    public void setDietCategory(List<DietCategory> dietCategory) {
        this.dietCategory = dietCategory;
    }
}
