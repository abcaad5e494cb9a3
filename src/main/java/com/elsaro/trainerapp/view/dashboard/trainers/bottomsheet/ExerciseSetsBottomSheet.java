package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.Context;

/**
 * The set sheet as the rows of ExerciseSetAdapter see it: the adapter's click listener is the
 * AddSetBottomSheet that built it, which implements this type.
 */
public interface ExerciseSetsBottomSheet {

    /**
     * Deletes the stored set recordId and removes the row at position once the server confirms.
     */
    void deleteSet(Context context, String recordId, int position);
}
