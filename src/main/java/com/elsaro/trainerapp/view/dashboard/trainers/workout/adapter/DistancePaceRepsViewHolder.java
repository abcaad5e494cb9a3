/*
 * Looks up the EditTexts and icons of one distance, pace and reps row once, when the holder is
 * built. The save listener and watchers can then read and tint them without repeated lookups.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

// Define a custom ViewHolder to hold the row views
public class DistancePaceRepsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holder of the distance, pace and reps set row (type 12) of ExerciseSetAdapter.
     */
    public EditText distanceInput;
    public EditText paceInput;
    public EditText repsInput;
    public ImageView saveButton;
    public ImageView deleteButton;

    public DistancePaceRepsViewHolder(@NonNull View itemView) {
        super(itemView);

        // Initialize views
        LinearLayout container = itemView.findViewById(R.id.mainContainer);
        distanceInput = itemView.findViewById(R.id.setDistanceInput);
        paceInput = itemView.findViewById(R.id.paceL);
        // repsInput is the view with id time_edit_text, and the save listener validates it as the
        // third field.
        repsInput = itemView.findViewById(R.id.time_edit_text);

        // The save and delete icons come from weight_unit_icon and alert_icon. If the inflated
        // layout lacks an id, findViewById leaves that field null.
        saveButton = itemView.findViewById(R.id.weight_unit_icon);
        deleteButton = itemView.findViewById(R.id.alert_icon);

    }

}
