/*
 * Holds one subscription category as Gson reads it: id, title, image, linked body part, and two
 * flags stored as text. bodyPartId starts as "", isWorkout as "1" and subCatAvailable as "0", and
 * each keeps that value when its key is missing.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCategoryDO {

    @SerializedName("BodyPartId")
    private String bodyPartId = "";
    @SerializedName("Id")
    private String id;
    @SerializedName("Image")
    private String image;
    @SerializedName("IsWorkout")
    private String isWorkout = "1";
    /**
     * This is read from the key IsSubCategoryAvailable; the field name differs, so the annotation
     * must stay if the field is renamed.
     */
    @SerializedName("IsSubCategoryAvailable")
    private String subCatAvailable = "0";
    @SerializedName("Title")
    private String title;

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

    public void setSubCatAvailable(String subCatAvailable) {
        this.subCatAvailable = subCatAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
