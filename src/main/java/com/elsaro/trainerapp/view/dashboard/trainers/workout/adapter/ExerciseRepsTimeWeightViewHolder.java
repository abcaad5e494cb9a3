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
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        // These four fields are looked up by raw numeric resource ids, which must match the row
        // layout or findViewById returns null.
        repsInput = itemView.findViewById(2131363267);
        weightInput = itemView.findViewById(2131363483);
        exerciseNameInput = itemView.findViewById(2131363385);
        timeInput = itemView.findViewById(2131363430);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
