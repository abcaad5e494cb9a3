package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elsaro.trainerapp.R;

/**
 * Watches a DurationSetViewHolder field and tints its weight unit icon with colorBase2 on every
 * edit.
 */
public class ResetNameIconWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    public final DurationSetViewHolder holder;

    /**
     * Constructor for the ResetNameIconWatcher class.
     *
     * @param adapter     The ExerciseSetAdapter instance.
     * @param holder     The DurationSetViewHolder instance.
     *
     */
    public ResetNameIconWatcher(ExerciseSetAdapter adapter, DurationSetViewHolder holder) {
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
        holder.weightUnitIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.colorBase2));
    }
}
