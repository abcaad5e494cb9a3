/*
 * Wraps one ShowRecordExerciseDO.RecordLog so it can be placed in a RecordDate's list. The
 * constructor stores the given log as is, including null.
 */
package com.elsaro.trainerapp.model.trainer.workout;

public class RecordLogDO {

    public RecordLogDO(ShowRecordExerciseDO.RecordLog recordLog) {
        this.recordLog = recordLog;
    }

    public ShowRecordExerciseDO.RecordLog getRecordLog() {
        return recordLog;
    }

    public void setRecordLog(ShowRecordExerciseDO.RecordLog recordLog) {
        this.recordLog = recordLog;
    }

    public ShowRecordExerciseDO.RecordLog recordLog ;

}
