package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

/**
 * Recolours a TimeSetViewHolder row's removeButton after every edit of the watched field.
 */
public class DistanceTintWatcher3 implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimeSetViewHolder holder;

    public DistanceTintWatcher3(ExerciseSetAdapter adapter, TimeSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applies on any change, including clearing the text.
        holder.removeButton.setColorFilter(ContextCompat.getColor(adapter.context, 2131099850));
    }
}
