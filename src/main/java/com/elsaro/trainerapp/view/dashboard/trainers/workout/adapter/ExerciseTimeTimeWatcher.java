/*
 * Text watcher for an ExerciseTimeViewHolder row. After each change it sets the holder's
 * saveButton colour filter to accent_primary, using adapter.context to resolve the colour.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Tints the holder's weightIcon whenever the watched text changes, marking the row as edited; only
 * afterTextChanged does anything.
 */
public class ExerciseTimeTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseTimeViewHolder holder;

    /**
     * The holder given here is the one tinted, so it must be the holder whose field this watcher
     * is attached to, or the tint lands on another row.
     */
    public ExerciseTimeTimeWatcher(ExerciseSetAdapter adapter, ExerciseTimeViewHolder holder) {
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
        // Any edit, including clearing the field, applies the same colour resource to the icon.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
