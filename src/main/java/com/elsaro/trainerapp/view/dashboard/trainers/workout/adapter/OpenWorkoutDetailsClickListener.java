package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

/**
 * Opens WorkoutDetailsActivity for the row whose position is in the clicked view's tag.
 */
public class OpenWorkoutDetailsClickListener  implements View.OnClickListener {

    public final ExerciseListAdapter2 adapter;

    /**
     * Constructor for the OpenWorkoutDetailsClickListener class.
     *
     * @param adapter The ExerciseListAdapter2 instance.
     *
     */
    public OpenWorkoutDetailsClickListener(ExerciseListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // get the position of the clicked item
        int currentPosition = (int) v.getTag();

        // create an intent to open the workout details activity
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);

        // put the exercise id in the intent extras
        intent.putExtra("excerciseId",
                adapter.exercises.get(currentPosition)
                        .getCustomerWorkoutExerciseId());

        // set the woList flag in the intent extras
        intent.putExtra("woList", true);

        // start the workout details activity
        adapter.context.startActivity(intent);
    }

}
