/*
 * Holds one diet category as three strings from JSON: an id, a name and an IsSelf flag. None of
 * them has a default, so each is null when its key is absent. The flag is text, not a boolean, so
 * it must be compared as a string.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

public class DietCategory {


    @SerializedName("DietCategoryId")
    private String dietCategoryId;
    @SerializedName("DietCategoryName")
    private String dietCategoryName;
    @SerializedName("IsSelf")
    private String isSelf;

    public String getDietCategoryId() {
        return dietCategoryId;
    }

    public void setDietCategoryId(String dietCategoryId) {
        this.dietCategoryId = dietCategoryId;
    }

    public String getDietCategoryName() {
        return dietCategoryName;
    }

    public void setDietCategoryName(String dietCategoryName) {
        this.dietCategoryName = dietCategoryName;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

}
