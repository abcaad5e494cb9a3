/*
 * Callback contract for the set rows: saveSet passes every field of one exercise set, with the row
 * index, and deleteSet passes the record id and adapter position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.rvClickListener;

import android.content.Context;

/**
 * The host of the set rows of ExerciseSetAdapter: a row's save and delete buttons hand their set
 * to it.
 */
public interface WorkoutRowClickListener {

    /**
     * Every value arrives as a string, so parsing and empty-field checks are left to the
     * implementer.
     */
    void saveSet(Context context, int index, String setId, String exerciseSetId, String setNo, String weight, String weightUnit, String reps, String weightUnitValue, String time, String timeUnit, String timeUnitValue, String distance, String distanceUnit, String distanceUnitValue, String exerciseName, String secondaryDistance, String secondaryDistanceUnit, String secondaryDistanceUnitValue, String secondaryTime, String secondaryTimeUnit, String secondaryTimeUnitValue, String speed, String pace);

    void deleteSet(Context context, String recordId, int position);
}
