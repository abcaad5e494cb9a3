/*
 * Binds the three EditTexts and two icons of a distance, secondary distance and reps row once, at
 * construction. The save listener and the three watchers then read them.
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
public class DistanceSecondaryRepsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holder of the distance, secondary distance and reps set row (type 9) of ExerciseSetAdapter.
     */
    public EditText distanceInput;
    public EditText secondaryDistanceInput;
    public EditText repsInput;
    public ImageView saveButton;
    public ImageView deleteButton;

    public DistanceSecondaryRepsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Initialize views
        LinearLayout container = itemView.findViewById(R.id.container);
        // distanceInput is the reps_edit_text view and secondaryDistanceInput the weight_edit_text
        // view. The save listener validates them under those field names.
        distanceInput = itemView.findViewById(R.id.reps_edit_text);
        secondaryDistanceInput = itemView.findViewById(R.id.weight_edit_text);
        // repsInput is the time_edit_text view. The icons come from weight_unit_icon and
        // alert_icon, and a missing id leaves that field null.
        repsInput = itemView.findViewById(R.id.time_edit_text);
        saveButton = itemView.findViewById(R.id.weight_unit_icon);
        deleteButton = itemView.findViewById(R.id.alert_icon);

    }
}
