package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the views of a titled one-value set row; the container lookup is kept only as a local and
 * is never stored.
 */
public class RepsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public EditText valueInput;

    public ImageView removeButton, saveButton;

    public RepsViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = itemView.findViewById(R.id.container);
        titleText = itemView.findViewById(R.id.titleText);
        valueInput = itemView.findViewById(R.id.valueInput);
        removeButton = itemView.findViewById(R.id.removeButton);
        saveButton = itemView.findViewById(R.id.saveButton);    }
}
