/*
 * Marks a set row as edited. Attached as a TextWatcher, it tints the holder's deleteButton with
 * accent_primary after each change, using the adapter only for its context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Recolours a DistanceViewHolder row's removeButton after every edit of the watched field.
 */
public class DistanceInputWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final DistanceViewHolder holder;

    public DistanceInputWatcher(ExerciseSetAdapter adapter, DistanceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are required by TextWatcher and
     * left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applies on any change, including clearing the text.
        holder.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
