/*
 * Text watcher on a row's distance field that tints the save icon with the accent color after any
 * edit; the other two callbacks do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

public class SpeedTintWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final DistanceSpeedViewHolder holder;

    public SpeedTintWatcher(ExerciseSetAdapter adapter, DistanceSpeedViewHolder holder) {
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
        // Runs on every change, including programmatic ones or edits that restore the original
        // text, and never clears the tint.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
