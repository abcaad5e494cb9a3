/*
 * Finds the views of one time/pace row once, when the holder is created, and keeps them in public
 * fields for binding and for the click and text listeners.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time and pace set row (type 17) of ExerciseSetAdapter.
 */
public class TimePaceViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText paceInput;
    public ImageView saveButton;
    public ImageView deleteButton;

    public TimePaceViewHolder(@NonNull View itemView) {
        super(itemView);

        // The container is looked up but not kept, so only the four fields below stay reachable.
        LinearLayout container = itemView.findViewById(R.id.mainContainer);
        // The time field uses the same id as the time field of TimeDistanceViewHolder.
        timeInput = itemView.findViewById(R.id.setValueInput);
        // Ids differ from the field names: pace sits under reps_edit_text, save under
        // weight_unit_icon and delete under alert_icon.
        paceInput = itemView.findViewById(R.id.reps_edit_text);

        saveButton = itemView.findViewById(R.id.weight_unit_icon);
        deleteButton = itemView.findViewById(R.id.alert_icon);
    }
}
