/*
 * Flags a time/secondary-time/reps row as edited by setting a red colour filter on the holder's
 * saveButton after each text change. The time and reps watchers of the same holder type use
 * accent_primary, so on a row with several watchers, the last one to run decides the icon's
 * colour.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Any text change turns the weight icon red to flag the row as edited.
 */
public class TimeSecondaryRepsSecondaryWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;

    public final TimeSecondaryRepsViewHolder holder;

    public TimeSecondaryRepsSecondaryWatcher(ExerciseSetAdapter adapter, TimeSecondaryRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The color is set on every change and never reset in this watcher.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.red));
    }
}
