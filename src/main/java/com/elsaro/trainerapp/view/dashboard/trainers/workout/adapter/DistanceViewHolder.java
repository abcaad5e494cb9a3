package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the views of a one-value set row; the container lookup is kept only as a local and is
 * never stored.
 */
public class DistanceViewHolder extends RecyclerView.ViewHolder {
    public EditText valueInput;
    public ImageView removeButton, saveButton;

    public DistanceViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = itemView.findViewById(R.id.container);
        valueInput = itemView.findViewById(R.id.valueInput);
        removeButton = itemView.findViewById(R.id.removeButton);
        saveButton = itemView.findViewById(R.id.saveButton);
    }
}
