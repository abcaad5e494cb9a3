package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds reps, time and weight inputs and two icons for a set row; markDone is found but discarded.
 */
public class DistanceTimeRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText repsInput, timeInput, weightInput;
    public ImageView firstIcon, secondIcon;

    public DistanceTimeRepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        repsInput = itemView.findViewById(R.id.repsInput);
        // Time maps to the minutesInput id, so the inflated layout needs that view.
        timeInput = itemView.findViewById(R.id.minutesInput);
        weightInput = itemView.findViewById(R.id.weightInput);
        firstIcon = itemView.findViewById(R.id.firstIcon);
        secondIcon = itemView.findViewById(R.id.secondIcon);
    }
}
