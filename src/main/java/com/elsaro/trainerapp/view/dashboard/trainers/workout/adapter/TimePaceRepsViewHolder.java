/*
 * Looks up the views of one time/pace/reps row once, when the holder is created, so that bind code
 * and this package's listeners reach them through public fields instead of repeated lookups.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holder of the time, pace and reps set row (type 13) of ExerciseSetAdapter; markDone is looked up
 * but not stored.
 */
public class TimePaceRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput, paceInput, repsInput;
    public ImageView saveButton, deleteButton;

    public TimePaceRepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        // The ids do not follow the field names: time is found under repsInput, reps under
        // weightInput, save under firstIcon and delete under secondIcon.
        timeInput = itemView.findViewById(R.id.repsInput);
        // The pace field is bound to the minutesInput view, so the layout must provide that id.
        paceInput = itemView.findViewById(R.id.minutesInput);
        repsInput = itemView.findViewById(R.id.weightInput);
        saveButton = itemView.findViewById(R.id.firstIcon);
        deleteButton = itemView.findViewById(R.id.secondIcon);
    }
}
