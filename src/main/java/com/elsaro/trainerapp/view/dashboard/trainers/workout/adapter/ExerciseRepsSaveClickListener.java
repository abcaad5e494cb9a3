/*
 * Saves a two-field row when its save icon is tapped: the tag position picks the ExerciseSet whose
 * record id and date are sent, and the holder supplies the name and reps. A failing check shows a
 * toast in error_dark and returns. On success the values go to AddSetBottomSheet.saveSet, which
 * requires adapter.clickListener to be that sheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Save handler for a two-field set: the weight field checked as an exercise name, then reps.
 */
public class ExerciseRepsSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseRepsViewHolder holder;

    public ExerciseRepsSaveClickListener(ExerciseSetAdapter adapter, ExerciseRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(pos);
        // Only an empty name is rejected. Unlike reps, "0" is accepted.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.exerciseNameInput, "")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid exercise name", Toast.LENGTH_SHORT);
            return;
        }

        if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid reps", Toast.LENGTH_SHORT);
            return;
        }

        ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, pos,
                exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                "1", "", "", holder.repsInput.getText().toString(),
                "", "", "", "", "",
                "", "", holder.exerciseNameInput.getText().toString(), "", "",
                "", "", "", "", "", "");

    }
}
