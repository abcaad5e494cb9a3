/*
 * Opens the edit flow for one exercise row. It reads the row index from the clicked view's tag and
 * looks that exercise up in the adapter's list. It then passes the exercise's fields, with the
 * index, to the adapter callback's onAdvancedFilter.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

public class EditExerciseClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public EditExerciseClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter must tag the view with an Integer row index. A null tag throws
        // NullPointerException on unboxing, and an index outside exercises throws
        // IndexOutOfBoundsException at the lookups below.
        int position = (int) view.getTag();
        adapter.callback.onAdvancedFilter(view,
                adapter.exercises.get(position).getCustomerWorkoutExerciseId(),
                adapter.exercises.get(position).getCustomerWorkoutExercise(),
                adapter.exercises.get(position).getLogOnlyTime(),
                adapter.exercises.get(position).getCustomerWorkoutExerciseBodyPart(),
                adapter.exercises.get(position).getCustomerWorkoutSequence(),
                adapter.exercises.get(position).getCustomerWorkoutId(),
                adapter.exercises.get(position).getCustomerRoundUnit(),
                adapter.exercises.get(position).getSetType(),
                position,
                adapter.exercises.get(position).getNotes()
        );

    }
}
