/*
 * Delete handler for time, pace and reps rows that asks for confirmation only for sets with a
 * non-empty record id. It looks up the set at the tapped tag position. If that set has a record
 * id, it opens a Yes/No CommonUtils dialog whose DeleteRecordDialogListener gets this handler, the
 * set and its position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Remove handler for a set that is already recorded. It shows the confirmation only when the set
 * at the tapped position has a record id.
 */
public class TimePaceRepsDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    /**
     * This field is set at construction, but onClick reads the set from adapter.sets instead.
     */
    public final ExerciseSet set;

    public TimePaceRepsDeleteClickListener(ExerciseSetAdapter adapter, ExerciseSet set) {
        this.adapter = adapter;
        this.set = set;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the view tag at click time. The set read here can therefore
        // differ from the set this listener was built with.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // the emptiness check is made on the set at the tapped position
        if (set.getRecordId() == null || set.getRecordId().equalsIgnoreCase("")){
            return;
        }
        // The dialog receives the set looked up at the tapped position, not the set bound to this
        // listener.
        CommonUtils.showConfirmDialog(
                adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteRecordDialogListener(this, set, position)
        );
    }
}
