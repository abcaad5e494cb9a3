/*
 * Holds a log entry's name, start time, end time and category id, read from the keys LogName,
 * StartTime, EndTime and CategoryId.
 */
package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

public class OtherFitnessLogDO {
    @SerializedName("LogName")  private String name;
    @SerializedName("StartTime")  private String startTime;
    @SerializedName("EndTime")  private String endTime;
    @SerializedName("CategoryId")  private String catId;
}
