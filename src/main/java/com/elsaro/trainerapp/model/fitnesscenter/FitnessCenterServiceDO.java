/*
 * Holds one service entry parsed by Gson, plus a selection flag that callers set. The flags are
 * Strings whose defaults apply when their keys are absent.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FitnessCenterServiceDO {
    @SerializedName("BodyPartId")
    private String bodyPartId = "";
    @SerializedName("Id")
    private String id;
    @SerializedName("Image")
    private String image;
    public boolean isSelected;
    @SerializedName("Title")
    private String title;
    /**
     * Defaults to "1", and subCatAvailable defaults to "0", so an entry whose JSON omits these
     * keys counts as a workout with no subcategories.
     */
    @SerializedName("IsWorkout")
    private String isWorkout = "1";
    @SerializedName("IsSubCategoryAvailable")
    private String subCatAvailable = "0";

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsWorkout() {
        return isWorkout;
    }

    public String getSubCatAvailable() {
        return subCatAvailable;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsWorkout(String isWorkout) {
        this.isWorkout = isWorkout;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubCatAvailable(String subCatAvailable) {
        this.subCatAvailable = subCatAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
