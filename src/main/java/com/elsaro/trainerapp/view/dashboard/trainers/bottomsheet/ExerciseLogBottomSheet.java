package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.Context;

/**
 * The set sheet as the rows of ExerciseSetAdapter see it: the adapter's click listener is the
 * AddSetBottomSheet that built it, which implements this type.
 */
public interface ExerciseLogBottomSheet {

    /**
     * Saves the row at index with the values the row holds; the set type decides which are used.
     */
    void saveSet(Context context, int index, String setId, String exerciseSetId, String setNo, String weight, String weightUnit, String reps, String weightUnitValue, String time, String timeUnit, String timeUnitValue, String distance, String distanceUnit, String distanceUnitValue, String exerciseName, String secondaryDistance, String secondaryDistanceUnit, String secondaryDistanceUnitValue, String secondaryTime, String secondaryTimeUnit, String secondaryTimeUnitValue, String speed, String pace);

    /**
     * Deletes the stored set recordId and removes the row at position once the server confirms.
     */
    void deleteSet(Context context, String recordId, int position);
}
