/*
 * Keeps references to the views of one time/speed row, found once when the holder is created, for
 * the adapter's binding and for TimeSpeedSelectedListener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time and speed set row (type 18) of ExerciseSetAdapter; markDone is looked up but
 * not stored.
 */
public class TimeSpeedViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public Spinner speedSpinner;
    public ImageView saveButton, deleteButton;

    public TimeSpeedViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        // The time field is found under the distanceInput id; save and delete are the firstIcon
        // and secondIcon views.
        timeInput = itemView.findViewById(R.id.distanceInput);
        // The spinner uses the inputSpinner id, so the layout must define it.
        speedSpinner = itemView.findViewById(R.id.inputSpinner);
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
