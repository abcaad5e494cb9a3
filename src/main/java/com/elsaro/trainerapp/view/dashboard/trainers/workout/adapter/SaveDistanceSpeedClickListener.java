/*
 * Save-icon handler for a distance-and-speed row: it checks the row's inputs, then passes them to
 * the adapter click listener's saveSet. The row position is read from the clicked view's tag, so
 * the adapter must tag the icon with the current position before any click. The holder supplies
 * the spinner and distance field.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SaveDistanceSpeedClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final DistanceSpeedViewHolder holder;

    public SaveDistanceSpeedClickListener(ExerciseSetAdapter adapter, DistanceSpeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag is cast directly to int and then used to index adapter.sets.
        int position = (int) v.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // Stops when the spinner selection matches the "Select Speed" text, showing a red toast
        // instead of saving.
        if (StringOps.spinnerSelectionEquals(holder.speedSpinner, "Select Speed")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Select a valid speed", Toast.LENGTH_SHORT);
            return;
        }

        // A blank or "0" distance is rejected, but text such as "0.0" passes this check.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid distance", Toast.LENGTH_SHORT);
            return;
        }

        // Spinner positions index adapter.speedValues, so that list must line up entry for entry
        // with the spinner items.
        String selectedSpeedId = adapter.speedValues.get(holder.speedSpinner.getSelectedItemPosition());
        // A null record id or date becomes an empty string, and the set number is position plus
        // one (position 2 sends "3"). Only distance, the two "km" units and the speed id carry
        // values; every other field is sent empty.
        adapter.clickListener.saveSet(adapter.context, position,
                exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                String.valueOf(position + 1), "", "", "",
                "", "", "", "",
                holder.distanceInput.getText().toString(), "km",
                "km", "", "", "",
                "", "", "", "", selectedSpeedId, "");
    }
}
