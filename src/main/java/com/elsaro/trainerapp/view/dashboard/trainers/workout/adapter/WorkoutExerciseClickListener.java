/*
 * Sends a tap on a workout exercise view to the adapter's callback, with the tapped exercise's
 * customer workout id and the "WorkoutPlanExercise" label.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

// Opens the options of the tapped workout exercise
public class WorkoutExerciseClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;
    
    public WorkoutExerciseClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View anchorView) {
        // The view's tag must hold the row's Integer index into adapter.exercises.
        int index = (int) anchorView.getTag();
        adapter.callback.onFilterApplied(anchorView, adapter.exercises.get(index).getCustomerWorkoutId(), "WorkoutPlanExercise");
    }
}
