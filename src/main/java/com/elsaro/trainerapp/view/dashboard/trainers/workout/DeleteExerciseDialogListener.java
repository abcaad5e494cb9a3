/*
 * Confirms deleting a custom exercise in ShowCustomExerciseActivity. The positive button asks the
 * activity to reload its list with action "delete" for exerciseId, and any other button closes the
 * dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;

public class DeleteExerciseDialogListener implements DialogInterface.OnClickListener
{

    public final ShowCustomExerciseActivity activity;
    public final String exerciseId;

    public DeleteExerciseDialogListener(ShowCustomExerciseActivity showCustomExerciseActivity, String exerciseId)
    {
        this.activity = showCustomExerciseActivity;
        this.exerciseId = exerciseId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            //do the acknowledged action, beware, this is run on UI thread
            activity.filterType="delete";
             // The current page, body part, category and search text are passed on unchanged, so
             // the list comes back under the same filters. filterType is set first, so it already
             // reads "delete" during this call.
             activity.loadExercises(activity.page, exerciseId, "delete",activity.bodyPartFilter,activity.categoryFilter,activity.searchText);
        }
        else
        {
            dialog.dismiss();
        }
    }

}
