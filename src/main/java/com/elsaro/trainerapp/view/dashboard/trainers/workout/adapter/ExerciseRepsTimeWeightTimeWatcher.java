/*
 * Text watcher for an ExerciseRepsTimeWeightViewHolder row that sets the holder's saveButton
 * colour filter to the colorPrimary resource after every edit. The adapter supplies only the
 * context used to resolve that colour. The holder supplies the icon. Only afterTextChanged has a
 * body.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Any edit to the watched field resets the weight icon tint to the primary colour.
 */
public class ExerciseRepsTimeWeightTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseRepsTimeWeightViewHolder viewHolder;

    public ExerciseRepsTimeWeightTimeWatcher(ExerciseSetAdapter exerciseSetAdapter, ExerciseRepsTimeWeightViewHolder viewHolder) {
        this.adapter = exerciseSetAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The colour is resolved again from adapter.context on every call. The edited text is
        // never read, so clearing the field gives the same tint as typing into it.
        viewHolder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }
}
