/*
 * Keeps the set label, weight input, weight-unit spinner, reps input and the delete and save icons
 * of one weight/reps row. They are found once when the holder is created, so binding and listeners
 * can reach them through public fields.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the reps and weight set row (type 1) of ExerciseSetAdapter; weight and reps are found
 * under the repsInput and timeInput ids.
 */
public class WeightSetViewHolder extends RecyclerView.ViewHolder {
    public TextView setNumber;

    public EditText weightInput;
    public Spinner weightUnitSpinner;
    public EditText repsInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public WeightSetViewHolder(@NonNull View v) {
        super(v);

        // Looked up but never stored, so it has no effect on the row.
        LinearLayout swipeContainer = v.findViewById(R.id.cardParent);
        // The set number label is the exerciseLabel view.
        setNumber = v.findViewById(R.id.exerciseLabel);

        weightInput = v.findViewById(R.id.repsInput);
        // The unit spinner is unitSpinner, and the delete and save icons are removeIcon and
        // saveIcon.
        weightUnitSpinner = v.findViewById(R.id.unitSpinner);
        repsInput = v.findViewById(R.id.timeInput);
        deleteButton = v.findViewById(R.id.removeIcon);
        saveButton = v.findViewById(R.id.saveIcon);
    }
}
