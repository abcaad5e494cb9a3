/*
 * Holds record dates in a list created up front, so getRecordDateList returns null only after
 * setRecordDateList has been passed null.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

public class RecordDO {

    public ArrayList<RecordDate> recordDateList = new ArrayList<>();

    public ArrayList<RecordDate> getRecordDateList() {
        return recordDateList;
    }

    public void setRecordDateList(ArrayList<RecordDate> recordDateList) {
        this.recordDateList = recordDateList;
    }

}
