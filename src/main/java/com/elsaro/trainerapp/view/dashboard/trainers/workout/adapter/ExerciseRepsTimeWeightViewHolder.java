/*
 * Looks up the input and icon views of one set row once, when the holder is created. It exposes
 * them as public fields that the adapter's listeners and watchers read and recolour.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the exercise name, reps, time and weight set row (type 21) of ExerciseSetAdapter.
 */
public class ExerciseRepsTimeWeightViewHolder extends RecyclerView.ViewHolder {
    public EditText repsInput;
    public EditText weightInput;
    public EditText exerciseNameInput;
    public EditText timeInput;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsTimeWeightViewHolder(View itemView) {
        super(itemView);
        // The container is found but not kept, so nothing can reach it through the holder.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        repsInput = itemView.findViewById(R.id.setRepsInput);
        // The weight value is bound to the lblWeight id, not an input-style id, so code that reads
        // the weight must go through weightInput.
        weightInput = itemView.findViewById(R.id.lblWeight);
        exerciseNameInput = itemView.findViewById(R.id.setExerciseNameInput);
        timeInput = itemView.findViewById(R.id.setTimeInput);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
