/*
 * Tints a DistancePaceRepsViewHolder's saveButton with colorBase2 after every change to the
 * watched text, reading the colour through the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elsaro.trainerapp.R;

/**
 * Watches a DistancePaceRepsViewHolder field and tints its weight unit icon with colorBase2 on every
 * edit.
 */
public class DistancePaceRepsRepsWatcher implements TextWatcher {

    /**
     * Used only for its context when the colour is resolved.
     */
    public final ExerciseSetAdapter adapter;
    /**
     * DistancePaceRepsDistanceWatcher and DistancePaceRepsPaceWatcher tint this same saveButton
     * with other colours, so on a row carrying several of them the field edited last decides the
     * colour.
     */
    public final DistancePaceRepsViewHolder holder;

    /**
     * Constructor for the DistancePaceRepsRepsWatcher class.
     *
     * @param adapter     The ExerciseSetAdapter instance.
     * @param holder     The DistancePaceRepsViewHolder instance.
     *
     */
    public DistancePaceRepsRepsWatcher(ExerciseSetAdapter adapter, DistancePaceRepsViewHolder holder) {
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
     * Tints the icon once the text has changed.
     *
     * @param editable The edited text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // This runs after every change, including one that clears the field, so the tint is never
        // reverted here.
        holder.saveButton.setColorFilter(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.colorBase2));
    }
}
