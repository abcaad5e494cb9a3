/*
 * Marks a name-and-time row as edited by tinting its saveButton with the primary colour once each
 * edit is final; the before and on callbacks are empty. The adapter is held only for its context
 * and the row for its icon, and both are final, so each watcher instance serves exactly one
 * holder.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Text watcher that tints a set definition row's first icon with the primary colour on any edit.
 */
public class ExerciseNameTimeNameWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseNameTimeViewHolder row;

    public ExerciseNameTimeNameWatcher(ExerciseSetAdapter adapter, ExerciseNameTimeViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The tint is applied on every change, programmatic changes included.
        row.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
