package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the reps and weight fields for one set row. Reps uses the et_time view and weight uses
 * etDurationTime.
 */
public class ExerciseTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText repsEditText;
    public EditText weightEditText;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseTimeViewHolder(View itemView) {
        super(itemView);
        // The container is looked up but not kept.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        repsEditText = itemView.findViewById(R.id.et_time);
        weightEditText = itemView.findViewById(R.id.etDurationTime);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
