/*
 * Gson-mapped page of DietList items with a total count as text. Both fields start null when their
 * keys are absent, so callers must check each one before parsing or iterating.
 */
package com.elsaro.trainerapp.model.diet;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.diet.DietList;

import java.io.Serializable;
import java.util.List;

public class DietItemListDO implements Serializable {
    @SerializedName("TotalCount")
    private String totalCount;
    @SerializedName("DietList")
    private List<DietList> dietList = null;

    public List<DietList> getDietList() {
        return dietList;
    }

    public void setDietList(List<DietList> dietList) {
        this.dietList = dietList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

}
