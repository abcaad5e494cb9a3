package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Row holder for speed sets; its input shares its raw id with the timed-set layout.
 */
public class TimeDistanceViewHolder extends RecyclerView.ViewHolder {
    public EditText speedInput;
    public EditText repsInput;
    public ImageView inputIcon;
    public ImageView alertIcon;

    public TimeDistanceViewHolder(@NonNull View itemView) {
        super(itemView);

        LinearLayout container = itemView.findViewById(2131363690);
        // The raw id must match the ids generated for the layout this holder inflates.
        speedInput = itemView.findViewById(2131364448);
        repsInput = itemView.findViewById(R.id.reps_edit_text);

        inputIcon = itemView.findViewById(R.id.weight_unit_icon);
        alertIcon = itemView.findViewById(R.id.alert_icon);
    }
}
