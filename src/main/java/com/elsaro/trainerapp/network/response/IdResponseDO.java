/*
 * The stored value comes from the "RecordId" key, but callers read it through getId.
 */
package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

/** The data of a reply that adds a record: the new record's id. */
public class IdResponseDO {

    @SerializedName("RecordId")
    private String recordId;

    public String getId() {
        return recordId;
    }
}
