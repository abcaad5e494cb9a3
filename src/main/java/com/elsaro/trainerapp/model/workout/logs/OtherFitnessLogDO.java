package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.b;

/**
 * These fields have no getters or setters, so only code that reads private fields directly can
 * fill or use them.
 */
public class OtherFitnessLogDO {
    @b("LogName")  private String name;
    @b("StartTime")  private String startTime;
    @b("EndTime")  private String endTime;
    @b("CategoryId")  private String catId;
}
