/*
 * Recolours a name-and-time row's saveButton with the accent colour after every edit to the field
 * it is attached to, leaving the two earlier callbacks empty. ExerciseNameTimeNameWatcher tints
 * the same icon with colorPrimary, so whichever watched field was edited last decides the icon's
 * shade.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * After any edit, the first icon is tinted with the accent colour. It is never reset, so the tint
 * stays once any change is made.
 */
public class ExerciseNameTimeRepsWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseNameTimeViewHolder holder;

    public ExerciseNameTimeRepsWatcher(ExerciseSetAdapter adapter, ExerciseNameTimeViewHolder holder) {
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
    public void afterTextChanged(Editable editable){
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorAccent));
    }
}
