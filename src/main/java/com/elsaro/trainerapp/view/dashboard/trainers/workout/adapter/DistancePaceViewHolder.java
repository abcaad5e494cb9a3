/*
 * Caches the views of one distance-and-pace row so DistancePaceSaveClickListener can read both
 * inputs without repeated lookups.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the distance and pace set row (type 16) of ExerciseSetAdapter; paceInput is the
 * distanceTv view.
 */
public class DistancePaceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both are assigned once in the constructor and read again on every save click.
     */
    public EditText distanceInput, paceInput;
    public ImageView saveButton, deleteButton;

    public DistancePaceViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        distanceInput = itemView.findViewById(R.id.distanceInput);
        paceInput = itemView.findViewById(R.id.distanceTv);
        // The icons come from firstIcon and secondIcon. If the layout lacks either id,
        // findViewById leaves that field null.
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
