/*
 * Looks up the title, value input and two icon views of one reps row when the holder is created,
 * and keeps them in public fields for the adapter's listeners and watchers.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the titled one-value reps set row (type 3) of ExerciseSetAdapter; the container lookup
 * is kept only as a local and is never stored.
 */
public class RepsViewHolder extends RecyclerView.ViewHolder {
    public TextView setNumber;
    public EditText repsInput;

    public ImageView deleteButton, saveButton;

    public RepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = itemView.findViewById(R.id.container);
        setNumber = itemView.findViewById(R.id.titleText);
        // The reps value comes from the valueInput id and the set label from titleText, so the row
        // layout must use these ids.
        repsInput = itemView.findViewById(R.id.valueInput);
        deleteButton = itemView.findViewById(R.id.removeButton);
        saveButton = itemView.findViewById(R.id.saveButton);    }
}
