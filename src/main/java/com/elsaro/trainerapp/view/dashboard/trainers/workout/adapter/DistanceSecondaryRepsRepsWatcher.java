/*
 * Tints the save icon of a DistanceSecondaryRepsViewHolder row accent_primary after each text
 * change, the same effect as the row's distance watcher. The adapter supplies the context for
 * resolving the colour, and the holder supplies the icon.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Tints the weight unit icon whenever the reps text changes, marking the field as edited.
 */
public class DistanceSecondaryRepsRepsWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    /**
     * Holder captured at construction. The tinted icon is its saveButton, found from
     * weight_unit_icon.
     */
    public final DistanceSecondaryRepsViewHolder fields;

    public DistanceSecondaryRepsRepsWatcher(ExerciseSetAdapter adapter, DistanceSecondaryRepsViewHolder fields) {
        this.adapter = adapter;
        this.fields = fields;
    }

    /**
     * Empty, like onTextChanged, because the tint does not depend on the change range or the text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applied after every change, including when the text becomes empty.
        fields.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
