package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

/**
 * Text watcher that recolours the weightIcon of a SetRowViewHolder2 row after each edit,
 * signalling that the row has unsaved changes.
 */
public class RepTintWatcher2 implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final SetRowViewHolder2 holder;

    public RepTintWatcher2(ExerciseSetAdapter adapter, SetRowViewHolder2 holder) {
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
        // Runs on every change, even an empty result, so the tint never reverts here.
        holder.weightIcon.setColorFilter(ContextCompat.getColor(adapter.context, 2131099850));
    }
}
