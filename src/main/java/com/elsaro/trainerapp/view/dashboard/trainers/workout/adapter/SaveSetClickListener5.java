/*
 * Validates and saves a time-and-speed set row. The clicked view's tag gives the row position, and
 * the holder supplies the speed spinner and time input. A red warning toast appears on bad input.
 * Otherwise the values go to the AddSetBottomSheet reached through the adapter's clickListener via
 * saveSet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class SaveSetClickListener5 implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;
    public final TimeSpeedViewHolder holder;

    // Constructor to pass the adapter and view holder as parameters
    public SaveSetClickListener5(ExerciseSetAdapter adapter, TimeSpeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ExerciseSet item = adapter.sets.get(position);
        // The spinner's prompt entry is recognised by its displayed text, compared ignoring case.
        if (holder.speedSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Speed")) {
            StringOps.showColoredToast(adapter.context, R.color.warning_red,
                    adapter.context, "Select a valid speed", Toast.LENGTH_SHORT);
        } else {
            // Only an empty time or exactly "0" is rejected; "00" or "0.0" pass through.
            if (holder.timeInput.getText().toString().equalsIgnoreCase("")
                    || holder.timeInput.getText().toString().equalsIgnoreCase("0")) {
                StringOps.showColoredToast(adapter.context, R.color.warning_red,
                        adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            } else {

                // The speed comes from adapter.speedValues at the spinner's selected index, so
                // that list must line up entry for entry with the spinner's items. saveSet then
                // gets the record id and date, or "" when null. It also gets the one-based row
                // number (position 2 gives "3"), the time, "mins" twice and this speed.
                String speedValue = adapter.speedValues.get(holder.speedSpinner.getSelectedItemPosition());

                ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position,
                        item.getRecordId() != null ? item.getRecordId() : "",
                        item.getRecordDate()!=null? item.getRecordDate() : "",
                        String.valueOf(position + 1), "",
                        "", "",
                        "", holder.timeInput.getText().toString(),
                        "mins", "mins", "", "",
                        "", "", "", "", "", "",
                        "", "", speedValue, "");
            }
        }
    }
}
