/*
 * Validates the single distance field of a DistanceViewHolder row on a save click and passes its
 * text to adapter.clickListener.saveSet. The view tag selects both the ExerciseSet and the set
 * number. A rejected distance shows a warning_red toast and returns before anything is sent.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Saves a distance-only set after checking the distance field.
 */
public class DistanceSaveClickListener implements View.OnClickListener {
    /**
     * The listener's saveSet is called through its declared type with no cast, unlike the other
     * save listeners here. Any implementation therefore receives the call.
     */
    public final ExerciseSetAdapter adapter;
    /**
     * Supplies distanceInput, whose untrimmed text becomes the 13th of 24 arguments.
     */
    public final DistanceViewHolder holder;

    public DistanceSaveClickListener(ExerciseSetAdapter adapter, DistanceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be the Integer row position; it also selects the set.
        int position = (int) v.getTag();
        // The set is read before validation, so an index outside adapter.sets throws even when the
        // distance is empty.
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // Empty or "0" distance shows a toast and returns without saving.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid distance", Toast.LENGTH_SHORT);
            return;
        }

        // Null record id and date become empty strings; the unit is "km" and the index is position
        // plus one.
        adapter.clickListener.saveSet(adapter.context, position,
                exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                String.valueOf(position + 1), "", "", "",
                "", "", "", "",
                holder.distanceInput.getText().toString(), "km",
                "km", "", "", "", "",
                "", "", "", "", "");
    }
}
