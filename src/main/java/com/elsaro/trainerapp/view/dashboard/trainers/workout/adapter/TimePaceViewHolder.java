package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Row holder for timed sets, with a time field and a reps field.
 */
public class TimePaceViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput;
    public EditText repsInput;
    public ImageView inputIcon;
    public ImageView alertIcon;

    public TimePaceViewHolder(@NonNull View itemView) {
        super(itemView);

        LinearLayout container = itemView.findViewById(2131363690);
        // The time field uses the same raw id that TimeDistanceViewHolder uses for its speed field.
        timeInput = itemView.findViewById(2131364448);
        repsInput = itemView.findViewById(R.id.reps_edit_text);

        inputIcon = itemView.findViewById(R.id.weight_unit_icon);
        alertIcon = itemView.findViewById(R.id.alert_icon);
    }
}
