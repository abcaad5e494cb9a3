/*
 * Groups record log entries under one date string. The list starts empty, and callers can fill it
 * through the getter or replace it with the setter.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

public class RecordDate {


    /**
     * Created up front, so adding through the getter works without calling the setter first.
     */
    public ArrayList<RecordLogDO> recordLogDOArrayList = new ArrayList<>();

    public String recordedDate;


    /**
     * This is the only constructor, so every instance must be given a date. The constructor stores
     * the date exactly as passed, including null.
     */
    public RecordDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

    public ArrayList<RecordLogDO> getRecordLogDOArrayList() {
        return recordLogDOArrayList;
    }

    public String getRecordedDate() {
        return recordedDate;
    }

    public void setRecordLogDOArrayList(ArrayList<RecordLogDO> recordLogDOArrayList) {
        this.recordLogDOArrayList = recordLogDOArrayList;
    }

    public void setRecordedDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

}
