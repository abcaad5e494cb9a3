/*
 * Spinner listener for a distance-and-speed row. When the selected speed differs from the speed
 * value stored on the row's set, it tints the save icon with the accent color. It compares the
 * adapter's speedValues entry at the selected position with the set's value.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SpeedSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseSet exerciseSet;
    public final DistanceSpeedViewHolder holder;

    public SpeedSelectionListener(ExerciseSetAdapter adapter, ExerciseSet set, DistanceSpeedViewHolder holder) {
        this.adapter = adapter;
        this.exerciseSet = set;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A set with a null or empty stored speed never gets tinted, so picking a speed on a new
        // set leaves the icon unchanged.
        if (exerciseSet.getSpeedValue() != null && !exerciseSet.getSpeedValue().equalsIgnoreCase("")) {
            // The match ignores case. Nothing here clears the tint if the stored value is selected
            // again.
            if (!adapter.speedValues.get(position).equalsIgnoreCase(exerciseSet.getSpeedValue())) {
                holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
