/*
 * Highlights an exercise set row's delete button when its time-unit spinner moves away from the
 * set's stored unit. The comparison ignores case and indexes the adapter's timeUnits list by the
 * selected position, so that list must match the spinner entries in order.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class TimeUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ExerciseSetAdapter adapter;
    public final TimeUnitViewHolder holder;
    public final ExerciseSet set;

    public TimeUnitSelectedListener(ExerciseSetAdapter adapter, ExerciseSet set,
                                    TimeUnitViewHolder holder) {
        this.adapter = adapter;
        this.set = set;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A set with no stored unit never gets the highlight.
        if (set.getTimeUnit() == null || set.getTimeUnit().equalsIgnoreCase("")) { return; }
        if (!adapter.timeUnits.get(i).equalsIgnoreCase(set.getTimeUnit())) {
            holder.deleteButton.setColorFilter (ContextCompat.getColor(adapter.context, R.color.colorAccent));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
