/*
 * Flags a time/pace/reps row as changed: after every edit of the watched field, the row's save
 * icon gets an orange_default colour filter, resolved from the adapter's context. The other two
 * TextWatcher callbacks stay empty, so only the finished text state triggers the tint.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Marks a row as edited by tinting its first icon orange after any text change.
 */
public class TimePaceRepsRepsWatcher implements TextWatcher {

    /**
     * Kept only for its context, which resolves the colour resource on each change.
     */
    public final ExerciseSetAdapter adapter;
    public final TimePaceRepsViewHolder holder;

    public TimePaceRepsRepsWatcher(ExerciseSetAdapter adapter, TimePaceRepsViewHolder holder) {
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
        // This fires on every edit, including text set from code while a row is being bound, and
        // no code here resets the tint.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.orange_default));
    }
}
