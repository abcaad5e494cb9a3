/*
 * Text watcher bound to one TimeDistanceViewHolder. Each change tints that row's saveButton with
 * colorPrimary, using adapter.context to resolve the colour.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Text watcher that tints a speed row's input icon with the primary colour on each edit.
 */
public class TimeDistanceDistanceWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimeDistanceViewHolder row;

    /**
     * The holder is fixed at construction, so this watcher always tints that same holder's icon.
     */
    public TimeDistanceDistanceWatcher(ExerciseSetAdapter adapter, TimeDistanceViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires for every change, including clearing the field.
        row.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
