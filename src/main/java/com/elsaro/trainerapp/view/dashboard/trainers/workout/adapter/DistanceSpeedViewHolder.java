/*
 * Holds the views of one distance-and-speed row in the set list. These are a distance text field,
 * a speed spinner, and save and delete icons, which the save listener, spinner listener and text
 * watcher read and tint.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

public class DistanceSpeedViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceInput;
    public Spinner speedSpinner;
    public ImageView saveButton, deleteButton;

    /**
     * Each view is looked up once here, so binding code can reach them directly. The save and
     * delete icons come from the row's generic firstIcon and secondIcon views.
     */
    public DistanceSpeedViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        distanceInput = itemView.findViewById(R.id.distanceInput);
        speedSpinner = itemView.findViewById(R.id.inputSpinner);
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
