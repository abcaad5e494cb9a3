/*
 * Marks a time/secondary-time/reps row as edited by applying an accent_primary colour filter to
 * the holder's saveButton once each text change completes. Its body matches
 * TimeSecondaryRepsRepsWatcher, while TimeSecondaryRepsSecondaryWatcher uses red, so after a
 * series of edits the icon follows whichever of these ran last.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Watches a field of a TimeSecondaryRepsViewHolder row and recolours its weightIcon whenever the text
 * changes.
 */
public class TimeSecondaryRepsTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimeSecondaryRepsViewHolder holder;

    public TimeSecondaryRepsTimeWatcher(ExerciseSetAdapter adapter, TimeSecondaryRepsViewHolder holder) {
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
        // Same colour resource as the other watchers, so every edited row looks alike.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context,R.color.accent_primary));
    }
}
