/*
 * Text watcher bound to one RepsViewHolder that sets the row's deleteButton colour filter to
 * colorPrimary after every edit; beforeTextChanged and onTextChanged are empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Text watcher that tints a text row's remove button with the primary colour on any edit.
 */
public class RepsInputWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final RepsViewHolder row;

    /**
     * The adapter is kept only to resolve the colour from its context.
     */
    public RepsInputWatcher(ExerciseSetAdapter adapter, RepsViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on every change, including text filled in while binding.
        row.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
