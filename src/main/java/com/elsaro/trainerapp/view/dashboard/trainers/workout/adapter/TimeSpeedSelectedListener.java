/*
 * Marks a time/speed row as edited when its spinner moves away from the speed stored on the set.
 * On each selection, position i indexes adapter.speedValues, and that value is compared, ignoring
 * case, with exerciseSet.getSpeedValue(). A mismatch sets an orange_default filter on the row's
 * save icon. Choosing the stored speed again does not clear the tint.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Tints the row icon orange when the selected speed differs from the one stored on the set.
 */
public class TimeSpeedSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseSetAdapter adapter;
    public final ExerciseSet exerciseSet;
    public final TimeSpeedViewHolder holder;

    public TimeSpeedSelectedListener(ExerciseSetAdapter adapter, ExerciseSet exerciseSet, TimeSpeedViewHolder holder) {
        this.adapter = adapter;
        // The set is captured when the listener is built, and its speed value is read fresh on
        // every selection.
        this.exerciseSet = exerciseSet;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A null or empty stored speed never triggers the tint. The spinner's first automatic
        // selection matches the stored value, so it does not tint either.
        if (exerciseSet.getSpeedValue() != null && !exerciseSet.getSpeedValue().equalsIgnoreCase("")) {
            // This assumes speedValues lines up with the spinner items by index.
            if (!adapter.speedValues.get(i).equalsIgnoreCase(exerciseSet.getSpeedValue())) {
                holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.orange_default));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
