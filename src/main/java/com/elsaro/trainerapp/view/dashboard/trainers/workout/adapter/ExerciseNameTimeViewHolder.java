/*
 * Looks up the inputs and icons of a name, reps and time row once at construction and exposes them
 * as public fields to binding code, the save and delete listeners and the three watchers.
 * ExerciseNameTimeSaveClickListener reads all three inputs from here, so the view each field is
 * bound to decides what is validated and saved.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the exercise name, reps and time set row (type 22) of ExerciseSetAdapter; these use ids
 * different from the other row holders.
 */
public class ExerciseNameTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText exerciseNameInput, timeInput, repsInput;
    public ImageView saveButton, deleteButton;

    public ExerciseNameTimeViewHolder(View itemView) {
        super(itemView);
        // Prints to standard output each time a holder is built, once per inflated row.
        System.out.println("SetDefinationTypeAdapter.java - 2857");
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        // Ids inputRep, inputTime and inputKg must exist in the inflated layout, or these fields
        // are null.
        exerciseNameInput = itemView.findViewById(R.id.inputRep);
        timeInput = itemView.findViewById(R.id.inputTime);
        // repsInput is taken from the inputKg view, and the save listener sends that view's text
        // as reps.
        repsInput = itemView.findViewById(R.id.inputKg);
        saveButton = itemView.findViewById(R.id.firstIconSet);
        deleteButton = itemView.findViewById(R.id.secondIconSet);
    }
}
