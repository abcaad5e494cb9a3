/*
 * Holds two lists, categories and body parts, that Gson fills from the "CategoryList" and
 * "BodyPartsList" JSON keys. Both start as null and stay null when their key is absent, so callers
 * must check them before iterating.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BodyPartCategoryListDO {

    @SerializedName("CategoryList")
    public ArrayList<CategoryList> categoryList = null;
    @SerializedName("BodyPartsList")
    public ArrayList<BodyPartsList> bodyPartsList = null;

    public ArrayList<BodyPartsList> getBodyPartsList() {
        return bodyPartsList;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setBodyPartsList(ArrayList<BodyPartsList> bodyPartsList) {
        this.bodyPartsList = bodyPartsList;
    }

    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

}
