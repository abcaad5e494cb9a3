package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Caches the distance input, speed spinner and two icons for a speed row; markDone is looked up
 * but not stored.
 */
public class TimeSpeedViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceInput;
    public Spinner speedSpinner;
    public ImageView firstIcon, secondIcon;

    public TimeSpeedViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        distanceInput = itemView.findViewById(R.id.distanceInput);
        // The spinner uses the inputSpinner id, so the layout must define it.
        speedSpinner = itemView.findViewById(R.id.inputSpinner);
        firstIcon = itemView.findViewById(R.id.firstIcon);
        secondIcon = itemView.findViewById(R.id.secondIcon);
    }
}
