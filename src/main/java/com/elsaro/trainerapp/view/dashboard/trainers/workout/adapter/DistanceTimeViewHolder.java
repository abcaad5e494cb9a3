package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Row holder whose timeInput is the distanceInput view and repsInput the distanceTv view; markDone
 * is found but not kept.
 */
public class DistanceTimeViewHolder extends RecyclerView.ViewHolder {
    public EditText timeInput, repsInput;
    public ImageView firstIcon, secondIcon;

    public DistanceTimeViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        timeInput = itemView.findViewById(R.id.distanceInput);
        repsInput = itemView.findViewById(R.id.distanceTv);
        firstIcon = itemView.findViewById(R.id.firstIcon);
        secondIcon = itemView.findViewById(R.id.secondIcon);
    }
}
