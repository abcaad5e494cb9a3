package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elsaro.trainerapp.R;

/**
 * Watches a DistanceRowViewHolder input and tints its first icon with colorBase2 on every edit.
 */
public class ResetPaceIconWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final DistanceRowViewHolder holder;

    /**
     * Constructor for the ResetPaceIconWatcher class.
     *
     * @param adapter The ExerciseSetAdapter instance.
     * @param holder  The DistanceRowViewHolder instance.
     */
    public ResetPaceIconWatcher(ExerciseSetAdapter adapter, DistanceRowViewHolder holder) {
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
        holder.firstIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.colorBase2));
    }

}
