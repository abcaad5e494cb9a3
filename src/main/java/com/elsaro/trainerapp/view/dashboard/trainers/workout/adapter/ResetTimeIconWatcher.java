package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elsaro.trainerapp.R;

/**
 * Watches a TimeUnitViewHolder input and tints its remove button with colorBase2 after each
 * edit.
 */
public class ResetTimeIconWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final TimeUnitViewHolder holder;

    /**
     * Constructor.
     *
     * @param adapter   The adapter instance.
     * @param holder     The view holder instance.
     */
    public ResetTimeIconWatcher(ExerciseSetAdapter adapter, TimeUnitViewHolder holder) {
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
        // The tint is applied on every change and never cleared here.
        holder.deleteButton.setColorFilter(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.colorBase2));
    }
}
