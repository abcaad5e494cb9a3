/*
 * Flags a time/secondary-time/reps row as changed by setting an accent_primary colour filter on
 * the holder's saveButton after each edit of the watched field. The adapter supplies only the
 * context that resolves the colour.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Text watcher that recolours the weightIcon of a TimeSecondaryRepsViewHolder row after each edit,
 * signalling that the row has unsaved changes.
 */
public class TimeSecondaryRepsRepsWatcher implements TextWatcher {
    /**
     * Both references are fixed at construction, so a watcher always tints the icon of the one
     * holder it was built with.
     */
    public final ExerciseSetAdapter adapter;
    public final TimeSecondaryRepsViewHolder holder;

    public TimeSecondaryRepsRepsWatcher(ExerciseSetAdapter adapter, TimeSecondaryRepsViewHolder holder) {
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
        // Runs on every change, even an empty result, so the tint never reverts here.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
