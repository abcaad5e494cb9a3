/*
 * Gson fills batchList from the "BatchList" key, and the getter and setter read and replace that
 * same public field, so callers and Gson always share one list.
 */
package com.elsaro.trainerapp.model.batches;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the data of batch-listing/: the trainer's batches. batchList stays null when the
 * key is absent.
 */
public class BatchListDO {

    @SerializedName("BatchList")
    public List<BatchList> batchList = null;

    public List<BatchList> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<BatchList> batchList) {
        this.batchList = batchList;
    }
}
