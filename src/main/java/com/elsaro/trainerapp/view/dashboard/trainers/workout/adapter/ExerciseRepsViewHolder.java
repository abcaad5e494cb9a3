/*
 * Finds the view references for one reps row when the holder is built and keeps them in public
 * fields for the adapter's listeners to read later.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the exercise name and reps set row (type 5) of ExerciseSetAdapter. Reps is bound to the
 * et_time view.
 */
public class ExerciseRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText repsInput;
    public EditText exerciseNameInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsViewHolder(View itemView) {
        super(itemView);
        // The container is looked up but never stored or used.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        repsInput = itemView.findViewById(R.id.et_time);
        // The exercise name is taken from the etDistanceTravelled view, so this row's layout must
        // contain that id.
        exerciseNameInput = itemView.findViewById(R.id.etDistanceTravelled);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
