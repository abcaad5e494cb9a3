/*
 * Save handler for a name-and-time set row. On tap it reads the row position from the view tag,
 * then checks the holder's exerciseNameInput and then its timeInput. It stops at the first failing
 * check and shows a coloured toast. When both checks pass, it calls saveSet on
 * adapter.clickListener with the name, the time, the adapter's timeUnit and repsUnit, and empty
 * strings for every other field.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Validates a ExerciseTimeViewHolder row and saves it through the adapter's click listener.
 */
public class ExerciseTimeSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseTimeViewHolder holder;

    public ExerciseTimeSaveClickListener(ExerciseSetAdapter adapter, ExerciseTimeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row position as an Integer, or the cast fails.
        int position = (int) v.getTag();
        // The set is fetched before validation, so an invalid position throws even when a field is
        // empty.
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // An empty weightInput stops the save; the message shown asks for an exercise name.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.exerciseNameInput, "")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid exercise name", Toast.LENGTH_SHORT);
            return;
        }

        // Both empty and "0" are rejected for repsInput, so a zero value cannot be saved.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "0")) {
            // Only the two exact values, empty and "0", are refused, so a value such as "00" still
            // reaches saveSet.
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        // Null record id and date become empty strings; the set index is always "1" here.
        adapter.clickListener.saveSet(adapter.context, position, exerciseSet.getRecordId() == null ? ""
                : exerciseSet.getRecordId(), exerciseSet.getRecordDate() == null ? ""
                : exerciseSet.getRecordDate(), "1", "", "",
                "", "", holder.timeInput.getText().toString(), adapter.timeUnit,
                adapter.repsUnit, "", "", "",
                holder.exerciseNameInput.getText().toString(),
                "", "", "", "", "",
                "", "", "");
    }
}
