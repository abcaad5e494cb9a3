package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the time, reps and weight fields plus the delete and save icons for one set row.
 */
public class TimeSecondaryRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText timeEditText;
    public EditText repsEditText;
    public EditText weightEditText;
    public ImageView deleteButton;
    public ImageView saveButton;

    public TimeSecondaryRepsViewHolder(View itemView) {
        super(itemView);
        // The container is looked up with an id from the jitsi SDK resources and is never stored.
        LinearLayout container =  itemView.findViewById(org.jitsi.meet.sdk.R.id.container);
        timeEditText = itemView.findViewById(R.id.timeEditText);
        repsEditText = itemView.findViewById(R.id.repsEditText);
        weightEditText = itemView.findViewById(R.id.weightEditText);
        deleteButton = itemView.findViewById(R.id.deleteSet);
        saveButton = itemView.findViewById(R.id.saveSet);

    }
}
