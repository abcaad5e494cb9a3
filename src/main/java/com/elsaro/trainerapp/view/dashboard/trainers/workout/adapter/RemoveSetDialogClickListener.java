/*
 * On click, it uses the view's tag as a row index into the adapter's sets. It then opens a "Delete
 * Set" confirmation whose DeleteRowDialogListener carries this listener, that set and the index.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class RemoveSetDialogClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public RemoveSetDialogClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view){
        // The position is read at click time from the tag rather than stored, so it follows
        // whatever the latest bind wrote.
        int position = (int) view.getTag();

        ExerciseSet item = adapter.sets.get(position);

        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No", new DeleteRowDialogListener(RemoveSetDialogClickListener.this, item, position));
    }
}
