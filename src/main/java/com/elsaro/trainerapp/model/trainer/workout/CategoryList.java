/*
 * Describes one exercise category read from JSON: a numeric id plus name and flag strings.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class CategoryList {
    /**
     * A boxed Integer that stays null when "CategoryId" is missing. Auto-unboxing a null value
     * into an int would throw NullPointerException.
     */
    @SerializedName("CategoryId")
    public Integer categoryId;

    public String getAssignCount() {
        return assignCount;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    @SerializedName("CategoryName")
    public String categoryName;

    /**
     * Both flags default to "0" when the JSON leaves them out, since Gson overwrites a field only
     * for keys it finds.
     */
    @SerializedName("IsSelf")
    public String isSelf="0";

    @SerializedName("AssignCount")
    public String assignCount = "0";

}
