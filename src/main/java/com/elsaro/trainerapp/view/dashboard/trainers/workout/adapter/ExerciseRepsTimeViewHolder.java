/*
 * Looks up a name, reps and time row's three inputs and two icons once at construction and keeps
 * them in public fields. The save listener and three watchers read these fields, so the id each
 * field is bound to decides which view's text is validated and saved.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the exercise name, reps and time set row (type 7) of ExerciseSetAdapter. The name is
 * bound to the etDistanceTravelled view.
 */
public class ExerciseRepsTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText repsInput;
    public EditText exerciseNameInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsTimeViewHolder(View itemView) {
        super(itemView);
        // The row container is looked up but not kept, and nothing in this holder uses it.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        timeInput = itemView.findViewById(R.id.et_time);
        // repsInput is taken from etDurationTime, and the save listener sends that view's text as
        // reps.
        repsInput = itemView.findViewById(R.id.etDurationTime);
        exerciseNameInput = itemView.findViewById(R.id.etDistanceTravelled);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
