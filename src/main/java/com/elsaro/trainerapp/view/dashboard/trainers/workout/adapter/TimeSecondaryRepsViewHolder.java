/*
 * Looks up the views of one time/secondary-time/reps row once, at creation, so that
 * ExerciseSetAdapter's bind code and this row's watchers and click listeners can use the public
 * fields.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time, secondary time and reps set row (type 10) of ExerciseSetAdapter, with the
 * delete and save icons.
 */
public class TimeSecondaryRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText repsInput;
    public EditText secondaryTimeInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public TimeSecondaryRepsViewHolder(View itemView) {
        super(itemView);
        // The container is looked up with an id from the jitsi SDK resources and is never stored.
        LinearLayout container =  itemView.findViewById(R.id.container);
        timeInput = itemView.findViewById(R.id.timeEditText);
        repsInput = itemView.findViewById(R.id.repsEditText);
        // The save listener validates the weightEditText input as a time and saves it with "mins"
        // units, so the id does not describe what the field holds.
        secondaryTimeInput = itemView.findViewById(R.id.weightEditText);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
