/*
 * Resolves the views of one time-and-distance row when the holder is created, and stores them in
 * public fields that the save, delete and watcher classes read.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time and distance set row (type 2) of ExerciseSetAdapter; its time input shares its
 * id with TimePaceViewHolder.
 */
public class TimeDistanceViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText distanceInput;
    public ImageView saveButton;
    public ImageView deleteButton;

    public TimeDistanceViewHolder(@NonNull View itemView) {
        super(itemView);

        LinearLayout container = itemView.findViewById(R.id.mainContainer);
        timeInput = itemView.findViewById(R.id.setValueInput);
        // The distance value lives in the reps_edit_text view, so code that reads the distance
        // should go through distanceInput rather than the id.
        distanceInput = itemView.findViewById(R.id.reps_edit_text);

        // In this layout, the save and delete icons are the weight_unit_icon and alert_icon views.
        saveButton = itemView.findViewById(R.id.weight_unit_icon);
        deleteButton = itemView.findViewById(R.id.alert_icon);
    }
}
