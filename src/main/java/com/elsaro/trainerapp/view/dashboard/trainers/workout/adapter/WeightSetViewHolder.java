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
 * Holder for a distance and pace set row; the input fields are found under swapped ids.
 */
public class WeightSetViewHolder extends RecyclerView.ViewHolder {
    public TextView exerciseLabel;

    public EditText distanceInput;
    public Spinner unitSpinner;
    public EditText paceInput;
    public ImageView removeIcon;
    public ImageView saveIcon;

    public WeightSetViewHolder(@NonNull View v) {
        super(v);

        // Looked up but never stored, so it has no effect on the row.
        LinearLayout swipeContainer = v.findViewById(R.id.cardParent);
        exerciseLabel = v.findViewById(R.id.exerciseLabel);

        // The distance field is bound to the repsInput id and the pace field to timeInput, so keep
        // this mapping if the layout changes.
        distanceInput = v.findViewById(R.id.repsInput);
        unitSpinner = v.findViewById(R.id.unitSpinner);
        paceInput = v.findViewById(R.id.timeInput);
        removeIcon = v.findViewById(R.id.removeIcon);
        saveIcon = v.findViewById(R.id.saveIcon);
    }
}
