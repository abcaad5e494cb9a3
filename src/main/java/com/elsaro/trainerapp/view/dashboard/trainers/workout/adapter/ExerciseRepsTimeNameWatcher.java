/*
 * Marks a name, reps and time row by tinting its deleteButton with mes_text_red after each edit;
 * the first two callbacks are empty. ExerciseRepsTimeRepsWatcher and ExerciseRepsTimeTimeWatcher
 * do the same, so an edit to any of the three fields gives the identical look, and the save icon
 * is left untouched.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Turns the delete icon of a ExerciseRepsTimeViewHolder row red whenever the text in a field changes.
 */
public class ExerciseRepsTimeNameWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    public final ExerciseRepsTimeViewHolder holder;

    public ExerciseRepsTimeNameWatcher(ExerciseSetAdapter adapter, ExerciseRepsTimeViewHolder holder) {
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

        // Runs after every edit, including one that clears the field, so the red tint stays until
        // something else resets it.
        holder.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.mes_text_red));
    }
}
