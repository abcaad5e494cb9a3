package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the duration and distance fields for one set row. The duration field is bound to the
 * et_time view.
 */
public class ExerciseRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText durationEditText;
    public EditText distanceEditText;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsViewHolder(View itemView) {
        super(itemView);
        // The container is looked up but never stored or used.
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        durationEditText = itemView.findViewById(R.id.et_time);
        distanceEditText = itemView.findViewById(R.id.etDistanceTravelled);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
