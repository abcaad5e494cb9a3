package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.AddCustomExerciseActivity;

/**
 * Opens AddCustomExerciseActivity in edit mode for the exercise at the fixed position.
 */
public class EditExerciseClickListener2 implements View.OnClickListener {

    public final ExerciseListAdapter3 adapter;
    public final int position;

    /**
     * Constructor for the EditExerciseClickListener2 class.
     *
     * @param exerciseListAdapter3 The ExerciseListAdapter3 instance.
     * @param position             The position of the exercise in the list.
     *
     */
    public EditExerciseClickListener2(ExerciseListAdapter3 exerciseListAdapter3, int position) {
        adapter = exerciseListAdapter3;
        this.position = position;
    }

    /**
     * This method is called when the user clicks on the edit custom exercise button. It starts a new activity to edit the custom exercise.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddCustomExerciseActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("exerciseId", adapter.exercises.get(position)
                .getExerciseId());
        // The whole exercise list is passed, so it must be storable as an intent extra.
        intent.putExtra("exerciseData", this.adapter.exercises);

        // Check if the current exercise is a single exercise or a multi-exercise
        // by checking the value of the IsSingleExercise field in the Exercise object.
        if (this.adapter.exercises.get(position)
                .getIsSingleExercise() != null && this.adapter.exercises.get(position)
                .getIsSingleExercise()
                .equalsIgnoreCase("0")) {
            // If the current exercise is a multi-exercise, set the isMultiExercise extra to true.
            intent.putExtra("isMultiExercise", true);
        } else {
            // Otherwise, set the isMultiExercise extra to false.
            intent.putExtra("isMultiExercise", false);
        }

        // Start the activity.
        ((Activity) adapter.context).startActivityForResult(intent, 1);

    }
}
