package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the time, duration and weight fields for one set row. The weight field is bound to the
 * etDistanceTravelled view.
 */
public class ExerciseRepsTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText timeEditText;
    public EditText durationEditText;
    public EditText weightEditText;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsTimeViewHolder(View itemView) {
        super(itemView);
        // The row container is looked up but not kept, and nothing in this holder uses it.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        timeEditText = itemView.findViewById(R.id.et_time);
        durationEditText = itemView.findViewById(R.id.etDurationTime);
        weightEditText = itemView.findViewById(R.id.etDistanceTravelled);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
