/*
 * Text watcher tied to one ExerciseRepsTimeWeightViewHolder that sets the holder's deleteButton
 * colour filter to the mes_text_red resource after each text change. The adapter is used only for
 * its context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Turns the delete icon of a ExerciseRepsTimeWeightViewHolder row red whenever one of its fields is edited.
 */
public class ExerciseRepsTimeWeightWeightWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseRepsTimeWeightViewHolder holder;

    public ExerciseRepsTimeWeightWeightWatcher(ExerciseSetAdapter adapter, ExerciseRepsTimeWeightViewHolder holder) {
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

        // The tint is applied on every change and stays until other code resets it.
        holder.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.mes_text_red));
    }
}
