/*
 * Tints the weight row's delete button red after any change to the watched text, using the
 * adapter's context for the color. It shares that tint with UnitSelectedListener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

public class WeightFieldWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final WeightSetViewHolder holder;

    public WeightFieldWatcher(ExerciseSetAdapter adapter, WeightSetViewHolder holder) {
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
        // Runs after every edit, with no check on the new value. Clearing the field or setting
        // text in code while attached also tints the button.
        holder.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.red));
    }
}
