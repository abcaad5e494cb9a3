/*
 * Holds the time input, time-unit spinner, delete icon and save icon of one time/unit row, all
 * looked up once when the holder is created.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time and time-unit set row (type 4) of ExerciseSetAdapter; the input uses the
 * textInput id.
 */
public class TimeUnitViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public Spinner timeUnitSpinner;

    public ImageView deleteButton,saveButton;
    public TimeUnitViewHolder(View itemView) {
        super(itemView);
        // Found but not stored, so it is not reachable after construction.
        LinearLayout container = itemView.findViewById(R.id.container);
        timeInput = itemView.findViewById(R.id.textInput);
        // The unit spinner's id is typeSpinner, and the icons are removeButton and saveButton.
        timeUnitSpinner = itemView.findViewById(R.id.typeSpinner);
        deleteButton = itemView.findViewById(R.id.removeButton);
        saveButton = itemView.findViewById(R.id.saveButton);
    }
}
