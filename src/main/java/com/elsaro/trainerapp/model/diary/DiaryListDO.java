/*
 * Gson-mapped page of diary entries with a total count and a type; the count defaults to the text
 * "0", the type to "" and the entry list to null.
 */
package com.elsaro.trainerapp.model.diary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiaryListDO implements Serializable {
    @SerializedName("TotalCount")
    private String totalCount = "0";
    @SerializedName("Type")
    private String type = "";
    /**
     * Callers must null-check this list before iterating it.
     */
    @SerializedName("Diary")
    private List<Diary> diary = null;

    public List<Diary> getDiary() {
        return diary;
    }

    public void setDiary(List<Diary> diary) {
        this.diary = diary;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
