package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the reps, weight, distance and time fields for one set row.
 */
public class ExerciseRepsTimeWeightViewHolder extends RecyclerView.ViewHolder {
    public EditText repsEditText;
    public EditText weightEditText;
    public EditText distanceEditText;
    public EditText timeEditText;
    public ImageView deleteButton;
    public ImageView saveButton;

    public ExerciseRepsTimeWeightViewHolder(View itemView) {
        super(itemView);
        LinearLayout container =  itemView.findViewById(R.id.llSet);
        // These four fields are looked up by raw numeric resource ids, which must match the row
        // layout or findViewById returns null.
        repsEditText = itemView.findViewById(2131363267);
        weightEditText = itemView.findViewById(2131363483);
        distanceEditText = itemView.findViewById(2131363385);
        timeEditText = itemView.findViewById(2131363430);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
