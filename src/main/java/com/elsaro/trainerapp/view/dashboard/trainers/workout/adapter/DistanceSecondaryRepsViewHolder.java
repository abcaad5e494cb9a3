package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

// Define a custom ViewHolder to hold the row views
public class DistanceSecondaryRepsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row holder for sets recorded as reps, weight and time.
     */
    public EditText repsInput;
    public EditText weightInput;
    public EditText timeInput;
    public ImageView weightUnitIcon;
    public ImageView alertIcon;

    public DistanceSecondaryRepsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Initialize views
        LinearLayout container = itemView.findViewById(org.jitsi.meet.sdk.R.id.container);
        repsInput = itemView.findViewById(R.id.reps_edit_text);
        weightInput = itemView.findViewById(R.id.weight_edit_text);
        timeInput = itemView.findViewById(R.id.time_edit_text);
        weightUnitIcon = itemView.findViewById(R.id.weight_unit_icon);
        alertIcon = itemView.findViewById(R.id.alert_icon);

    }
}
