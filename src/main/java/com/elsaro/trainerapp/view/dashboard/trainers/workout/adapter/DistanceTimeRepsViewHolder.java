/*
 * Binds the inputs and icons of one distance, time and reps row at construction, for the save
 * listener and its watchers to read.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the distance, time and reps set row (type 11) of ExerciseSetAdapter; markDone is found
 * but discarded.
 */
public class DistanceTimeRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceInput, timeInput, repsInput;
    public ImageView saveButton, deleteButton;

    public DistanceTimeRepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        // distanceInput is bound to the repsInput id, and repsInput below to weightInput, so the
        // field names differ from the layout ids.
        distanceInput = itemView.findViewById(R.id.repsInput);
        // Time maps to the minutesInput id, so the inflated layout needs that view.
        timeInput = itemView.findViewById(R.id.minutesInput);
        repsInput = itemView.findViewById(R.id.weightInput);
        // The save and delete icons are firstIcon and secondIcon. A layout without either id
        // leaves that field null.
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
