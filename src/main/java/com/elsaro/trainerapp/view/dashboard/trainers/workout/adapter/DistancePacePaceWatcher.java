/*
 * Tints a DistancePaceViewHolder's saveButton with colorBase2 after every change to the watched
 * text, reading the colour through the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elsaro.trainerapp.R;

/**
 * Watches a DistancePaceViewHolder input and tints its first icon with colorBase2 on every edit.
 */
public class DistancePacePaceWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final DistancePaceViewHolder holder;

    /**
     * Constructor for the DistancePacePaceWatcher class.
     *
     * @param adapter The ExerciseSetAdapter instance.
     * @param holder  The DistancePaceViewHolder instance.
     */
    public DistancePacePaceWatcher(ExerciseSetAdapter adapter, DistancePaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do nothing
    }

    /**
     * Tints the first icon once the text has changed.
     *
     * @param editable The edited text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // DistancePaceDistanceWatcher tints this same saveButton with accent_primary, so if both
        // are attached to one row, whichever field changed last decides the colour.
        holder.saveButton.setColorFilter(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.colorBase2));
    }

}
