/*
 * Gson reads a list of categories from the "CategoryList" key into Category objects. Each Category
 * holds an id and a display name. The list and every field stay exactly as Gson set them until a
 * setter replaces them.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the community category list (community-category-list/). The list stays null when
 * its key is missing from the JSON.
 */
public class CommunityCategoryListDO {

    @SerializedName("CategoryList")
    private ArrayList<Category> categoryList = null;

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<Category> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One post category; the id is kept as a String, as it is sent back as the post's CategoryId.
     */
    public static class Category {
        @SerializedName("CategoryId")
        private String categoryId;
        /**
         * The name is kept apart from the id, so a screen can show this label while it sends the
         * id.
         */
        @SerializedName("CategoryName")
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
