/*
 * Validates the distance and pace fields of a DistancePaceViewHolder row when its save icon is
 * clicked, then hands the values to the ExerciseLogBottomSheet that adapter.clickListener must be.
 * Each failed check builds its own toast, tints the background warning_red when the toast exposes
 * a view, shows it and returns early. On success the distance text is the 10th of 24 saveSet
 * arguments, followed by "mins" twice. The pace text is the last argument, and the set number is
 * the position plus one.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseLogBottomSheet;

/**
 * Save handler for a distance row: checks both inputs, then sends the set to the bottom sheet.
 */
public class DistancePaceSaveClickListener implements View.OnClickListener {

    /**
     * Gives the context, the sets list and the click listener. The cast in onClick throws
     * ClassCastException unless that listener is an ExerciseLogBottomSheet.
     */
    public final ExerciseSetAdapter adapter;
    /**
     * Holder whose distanceInput and paceInput are read on each click.
     */
    public final DistancePaceViewHolder fields;

    public DistancePaceSaveClickListener(ExerciseSetAdapter adapter, DistancePaceViewHolder fields) {
        this.adapter = adapter;
        this.fields = fields;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer row index. The ExerciseSet is fetched even when validation
        // later fails, so an index outside adapter.sets throws first.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Empty text and a literal "0" are both rejected; other zero forms such as "0.0" pass.
        if (fields.distanceInput.getText().toString().equalsIgnoreCase("") || fields.distanceInput.getText().toString().equalsIgnoreCase("0")) {
            // The comparison above uses the untrimmed text, so a field holding only spaces is not
            // caught.
            Context context = adapter.context;
            // The toast is tinted only if it has a view with a background; otherwise the plain
            // toast is shown.
            int color = context.getResources().getColor(R.color.warning_red);
            Toast toast = Toast.makeText(context, "Enter valid distance", Toast.LENGTH_SHORT);
            if (toast.getView() != null && toast.getView().getBackground() != null) {
                toast.getView().getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            toast.show();
            // Returning here stops the pace check and the save from running, so one click shows at
            // most one toast.
            return;
        }
        // The reps field holds the pace value in this row, so its message mentions pace.
        if (fields.paceInput.getText().toString().equalsIgnoreCase("") || fields.paceInput.getText().toString().equalsIgnoreCase("0")) {
            Context context = adapter.context;
            int color = context.getResources().getColor(R.color.warning_red);
            Toast toast = Toast.makeText(context, "Enter valid pace", Toast.LENGTH_SHORT);
            if (toast.getView() != null && toast.getView().getBackground() != null) {
                toast.getView().getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            toast.show();
            // Same early return as the distance branch. Nothing is sent unless both fields pass.
            return;
        }
        // Unsaved sets have null id and date; empty strings are sent instead so the call always
        // gets non-null values.
        String recordId = set.getRecordId() == null ? "" : set.getRecordId();
        String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();

        ((ExerciseLogBottomSheet) adapter.clickListener).saveSet(adapter.context, position, recordId, recordDate, String.valueOf(position + 1), "", "", "", "", fields.distanceInput.getText().toString(), "mins", "mins", "", "", "", "", "", "", "", "", "", "", "", fields.paceInput.getText().toString());

    }


}
