/*
 * Finds the views of one time row once, at creation, and exposes them as public fields for the
 * save, delete and watcher classes.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the exercise name and time set row (type 6) of ExerciseSetAdapter. Time uses the
 * et_time view and the name etDurationTime.
 */
public class ExerciseTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText exerciseNameInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseTimeViewHolder(View itemView) {
        super(itemView);
        // The container is looked up but not kept.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        timeInput = itemView.findViewById(R.id.et_time);
        exerciseNameInput = itemView.findViewById(R.id.etDurationTime);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        // The watchers for this row tint this icon, so the saveSet id must exist in the layout, or
        // their setColorFilter calls get a null view.
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
