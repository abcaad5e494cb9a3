/*
 * Reacts to a weight-unit spinner choice by comparing it with the unit stored on the set. When a
 * stored unit exists and the chosen one differs, it tints the holder's delete button red, the same
 * tint WeightFieldWatcher applies on text edits.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseSet set;
    public final WeightSetViewHolder holder;

    public UnitSelectedListener(ExerciseSetAdapter adapter, ExerciseSet set, WeightSetViewHolder holder) {
        this.adapter = adapter;
        this.set = set;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The unit is looked up in adapter.weightUnits at the spinner index, compared ignoring
        // case. For a stored "kg", choosing "lbs" tints the button. Choosing "kg" again leaves it
        // red, since nothing here clears the tint.
        if (set.getWeightUnit() != null && !set.getWeightUnit().equalsIgnoreCase("") && !adapter.weightUnits.get(position).equalsIgnoreCase(set.getWeightUnit())) {
            holder.deleteButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.red));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
