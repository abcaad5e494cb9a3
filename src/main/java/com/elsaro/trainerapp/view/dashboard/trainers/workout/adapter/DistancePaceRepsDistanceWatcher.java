/*
 * Tints a DistancePaceRepsViewHolder's saveButton with colorAccent after each change to the
 * watched text, using the adapter only to reach a context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * After any edit, the weight unit icon is tinted with the accent colour. The tint is not cleared
 * even if the text returns to its old value.
 */
public class DistancePaceRepsDistanceWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final DistancePaceRepsViewHolder holder;

    public DistancePaceRepsDistanceWatcher(ExerciseSetAdapter adapter, DistancePaceRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Only afterTextChanged acts; if text is set from code while this watcher is attached, that
     * fill applies the tint too.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable){
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorAccent));
    }
}
