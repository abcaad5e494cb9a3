/*
 * Text watcher bound to one TimeDistanceViewHolder. After every change it sets the holder's
 * saveButton colour filter to accent_primary, resolved through adapter.context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Recolours the inputIcon of a TimeDistanceViewHolder row after any change to the watched text field.
 */
public class TimeDistanceTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimeDistanceViewHolder holder;

    /**
     * Both references are stored unchanged. The watcher reads neither the text nor the set, only
     * the holder's icon.
     */
    public TimeDistanceTimeWatcher(ExerciseSetAdapter adapter, TimeDistanceViewHolder holder) {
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
        // Fires on every edit, including deletion to empty; nothing here restores the original
        // colour.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
