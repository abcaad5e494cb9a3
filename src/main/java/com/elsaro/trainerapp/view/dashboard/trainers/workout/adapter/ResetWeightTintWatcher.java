/*
 * Resets the tint of a weight row's delete button to colorPrimary whenever the watched text field
 * is edited. The colour is resolved through the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

public class ResetWeightTintWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final WeightSetViewHolder row;

    public ResetWeightTintWatcher(ExerciseSetAdapter adapter, WeightSetViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, including text set from code, so filling the field during
        // binding also restores the primary tint.
        row.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
