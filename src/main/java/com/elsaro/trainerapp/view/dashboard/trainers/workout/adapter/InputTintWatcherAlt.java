package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

/**
 * Same behaviour as InputTintWatcher: any edit tints weightIcon, and nothing here undoes it.
 */
public class InputTintWatcherAlt implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    public final SetRowViewHolderC holder;

    public InputTintWatcherAlt(ExerciseSetAdapter adapter, SetRowViewHolderC holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public void afterTextChanged(Editable editable) {
        // The colour is resolved against the adapter's context after every text change.
        holder.weightIcon.setColorFilter(ContextCompat.getColor(adapter.context, 2131099850));

    }
}
