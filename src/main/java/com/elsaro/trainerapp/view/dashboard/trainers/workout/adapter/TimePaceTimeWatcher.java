/*
 * Marks a time/pace row as edited: each completed text change sets a colorPrimary colour filter on
 * the row's save icon. The before- and on-change callbacks stay empty, and nothing here clears the
 * filter, so the tint stays until other code changes it.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Text watcher that tints a timed row's input icon with the primary colour after each change.
 */
public class TimePaceTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimePaceViewHolder row;

    public TimePaceTimeWatcher(ExerciseSetAdapter adapter, TimePaceViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This applies on every edit, including programmatic ones, whatever the text holds.
        row.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
