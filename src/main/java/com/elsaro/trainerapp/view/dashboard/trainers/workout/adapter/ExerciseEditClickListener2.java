/*
 * Handles the edit icon on an exercise row in one of two ways, chosen by the adapter's editor
 * callback. With no callback it starts TrainerAddExerciseInformationActivity in "add" mode,
 * passing the plan, day, client and sequence values plus the whole exercise list; with a callback
 * it reports the tapped exercise's fields through onAdvancedFilter instead.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddExerciseInformationActivity;

public class ExerciseEditClickListener2 implements View.OnClickListener {

    public final ExerciseListAdapter2 adapter;
    public final ExerciseListAdapter2.ExerciseViewHolder holder;

    public ExerciseEditClickListener2(ExerciseListAdapter2 adapter, ExerciseListAdapter2.ExerciseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The tag is the row position set at bind time; only the callback branch uses it.
        int position = (Integer) v.getTag();
        if (adapter.editor == null) {
            // The intent is stored on the adapter, so each click replaces the previous one.
            adapter.intent = new Intent(adapter.context, TrainerAddExerciseInformationActivity.class);
            adapter.intent.putExtra("workoutPlanId", adapter.workoutPlanId);
            adapter.intent.putExtra("workoutPlanName", adapter.workoutPlanName);
            adapter.intent.putExtra("selectDay", adapter.selectDay);
            // The name is taken from the holder's displayed text, trimmed, rather than from the
            // list.
            adapter.intent.putExtra("exerciseName", holder.exerciseNameText.getText().toString().trim());
            adapter.intent.putExtra("exerciseInformation", adapter.exercises);
            adapter.intent.putExtra("mode", "add");
            adapter.intent.putExtra("clientId", adapter.clientId);
            adapter.intent.putExtra("sequenceForEdit", adapter.sequenceForEdit);
            adapter.context.startActivity(adapter.intent);
        } else {
            adapter.editor.onAdvancedFilter(v, adapter.exercises.get(position).getCustomerWorkoutExerciseId(), adapter.exercises.get(position).getCustomerWorkoutExercise(), adapter.exercises.get(position).getLogOnlyTime(), adapter.exercises.get(position).getCustomerWorkoutExerciseBodyPart(), adapter.exercises.get(position).getIsSingleExercise(), "", "", "", position, "");
        }
    }
}
