/*
 * Caches the single input and the two icons of a one-value row at construction, so the adapter's
 * binding code reads public fields instead of searching the view tree on each bind.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the one-value distance set row (type 19) of ExerciseSetAdapter; the container lookup is
 * kept only as a local and is never stored.
 */
public class DistanceViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceInput;
    public ImageView deleteButton, saveButton;

    public DistanceViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = itemView.findViewById(R.id.container);
        distanceInput = itemView.findViewById(R.id.valueInput);
        deleteButton = itemView.findViewById(R.id.removeButton);
        // Each id must exist in the inflated layout; a missing one leaves its field null until
        // something touches it.
        saveButton = itemView.findViewById(R.id.saveButton);
    }
}
