/*
 * Text watcher bound to one ExerciseTimeViewHolder. After any edit it tints that holder's
 * saveButton with the accent_primary colour, resolved from adapter.context. The other two
 * callbacks are empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Recolours a ExerciseTimeViewHolder row's weightIcon after its watched field is edited, marking the
 * row changed.
 */
public class ExerciseTimeNameWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseTimeViewHolder holder;

    /**
     * Both references are kept for the watcher's life, so it always tints the holder it was built
     * with, even if a RecyclerView reuses that holder for another row.
     */
    public ExerciseTimeNameWatcher(ExerciseSetAdapter adapter, ExerciseTimeViewHolder holder) {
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
        // Tint applies on every change, including empty text.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
