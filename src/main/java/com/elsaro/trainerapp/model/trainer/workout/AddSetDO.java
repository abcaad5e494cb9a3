/*
 * Gson copies the "RecordId" key into a public String that the caller reads after the save.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the record id the server returns after a set is saved.
 */
public class AddSetDO {

    @SerializedName("RecordId")
    public String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
