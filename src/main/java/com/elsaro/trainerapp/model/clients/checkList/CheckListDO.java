/*
 * Bundles a list of checklist entries, read from the "CheckListForm" key, with a free-text note;
 * the note defaults to "" while the list defaults to null.
 */
package com.elsaro.trainerapp.model.clients.checkList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckListDO {

    @SerializedName("CheckListForm")
    public ArrayList<CheckList> checkList = null;

    @SerializedName("Note")
    public String note="";

    public ArrayList<CheckList> getCheckList() {
        return checkList;
    }

    public String getNote() {
        return note;
    }

    public void setCheckList(ArrayList<CheckList> checkList) {
        this.checkList = checkList;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
