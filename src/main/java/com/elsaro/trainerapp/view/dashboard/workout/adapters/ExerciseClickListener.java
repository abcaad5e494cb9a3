/*
 * Opens the exercise list for a tapped checkout exercise, reading it from ExerciseListAdapter by
 * the view's tag position and passing its check-in id, category type and body-part id with
 * performanceFlow true.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.CheckoutExerciseDO;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

public class ExerciseClickListener implements View.OnClickListener {

    public final ExerciseListAdapter adapter;

    public ExerciseClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        CheckoutExerciseDO exercise = adapter.exercises.get(position);
        // The intent is stored on the adapter's exerciseIntent field and replaced on each tap.
        adapter.exerciseIntent = new Intent(adapter.context, ExercisesActivity.class);
        adapter.exerciseIntent.putExtra("checkInID", exercise.getCheckInId());
        adapter.exerciseIntent.putExtra("categoryType", exercise.getCategoryType());
        adapter.exerciseIntent.putExtra("ids", exercise.getBodyPartId());
        adapter.exerciseIntent.putExtra("performanceFlow", true);
        adapter.context.startActivity(adapter.exerciseIntent);
    }
}
