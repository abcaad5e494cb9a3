package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the reps, time and weight inputs plus two icons for one set row; markDone is looked up but
 * not stored.
 */
public class TimePaceRepsViewHolder extends RecyclerView.ViewHolder {
    public EditText repsInput, timeInput, weightInput;
    public ImageView firstIcon, secondIcon;

    public TimePaceRepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout markDone = itemView.findViewById(R.id.markDone);
        repsInput = itemView.findViewById(R.id.repsInput);
        // The time field is bound to the minutesInput view, so the layout must provide that id.
        timeInput = itemView.findViewById(R.id.minutesInput);
        weightInput = itemView.findViewById(R.id.weightInput);
        firstIcon = itemView.findViewById(R.id.firstIcon);
        secondIcon = itemView.findViewById(R.id.secondIcon);
    }
}
