/*
 * Looks up a row's two inputs and two icons once, when the holder is built, so binding code
 * reaches them through public fields instead of repeating findViewById on each bind. Watchers such
 * as DistanceTimeTimeWatcher and the click listeners read saveButton and deleteButton from here.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the distance and time set row (type 15) of ExerciseSetAdapter; distanceInput is the
 * distanceInput view and timeInput the distanceTv view; markDone is found but not kept.
 */
public class DistanceTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceInput, timeInput;
    public ImageView saveButton, deleteButton;

    public DistanceTimeViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        distanceInput = itemView.findViewById(R.id.distanceInput);
        // An id missing from the inflated layout leaves its field null, and the failure only shows
        // at first use.
        timeInput = itemView.findViewById(R.id.distanceTv);
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
