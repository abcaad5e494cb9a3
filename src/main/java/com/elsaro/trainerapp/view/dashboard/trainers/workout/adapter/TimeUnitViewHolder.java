package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the views of a set row with a type spinner; the input uses the textInput id, not
 * valueInput.
 */
public class TimeUnitViewHolder extends RecyclerView.ViewHolder {
    public EditText valueInput;
    public Spinner typeSpinner;

    public ImageView removeButton,saveButton;
    public TimeUnitViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = itemView.findViewById(R.id.container);
        valueInput = itemView.findViewById(R.id.textInput);
        typeSpinner = itemView.findViewById(R.id.typeSpinner);
        removeButton = itemView.findViewById(R.id.removeButton);
        saveButton = itemView.findViewById(R.id.saveButton);
    }
}
