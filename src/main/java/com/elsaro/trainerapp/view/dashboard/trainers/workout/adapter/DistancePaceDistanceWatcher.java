/*
 * Tints a DistancePaceViewHolder's saveButton with accent_primary whenever the watched text
 * changes, reaching the colour through the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Recolours the distance row's first icon once its text changes, so an edited field is marked
 * visibly; the tint colour is the same fixed resource on every edit.
 */
public class DistancePaceDistanceWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    public final DistancePaceViewHolder fields;

    public DistancePaceDistanceWatcher(ExerciseSetAdapter adapter, DistancePaceViewHolder fields) {
        this.adapter = adapter;
        this.fields = fields;
    }

    /**
     * Only afterTextChanged acts; text set from code fires the watcher too, so filling the field
     * while it is attached also applies the tint.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every keystroke, including clearing the field, so the tint stays applied even
        // when the text becomes empty.
        fields.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }

}
