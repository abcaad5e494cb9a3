package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Edit button for a workout day row; public plans only show a notice instead of editing.
 */
public class ExerciseEditClickListener implements View.OnClickListener {
    public final WorkoutDaysAdapter adapter;
    public final int position;

    /**
     * This is a constructor for the OnClickListener class.
     *
     * @param adapter The adapter object.
     * @param position The position of the item in the list.
     */
    public ExerciseEditClickListener(WorkoutDaysAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * This method is called when the user clicks on the edit button.
     * It checks if the current workout plan is public or not.
     * If it is public, it shows a notice dialog.
     * If it is not public, it passes the exercise's values to the callback's onAdvancedFilter.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Check if the current workout plan is public.
        if (this.adapter.planStatus.equalsIgnoreCase("Public")) {
            // Show a notice dialog.
            CommonUtils.showConfirmDialogWithOptions(this.adapter.context,
                    this.adapter.context
                            .getResources()
                            .getString(R.string.add_to_your_library),
                    "Notice",
                    "Ok", "", new DialogDismissListener(this), false, true);
        } else {
            // Pass the exercise's values to the callback's onAdvancedFilter.
            adapter.callback.onAdvancedFilter(view, this.adapter.workoutDays.get(position)
                            .getCustomerWorkoutExerciseId(),
                    this.adapter.workoutDays.get(position)
                            .getCustomerWorkoutExercise(),
                    this.adapter.workoutDays.get(position)
                            .getLogOnlyTime(),
                    this.adapter.workoutDays.get(position)
                            .getCustomerWorkoutExerciseBodyPart(),
                    this.adapter.workoutDays.get(position)
                            .getCustomerWorkoutSequence(),
                    this.adapter.workoutDays.get(position)
                            .getCustomerWorkoutId(),
                    this.adapter.workoutDays.get(position)
                            .getCustomerRoundUnit(),
                    this.adapter.workoutDays.get(position)
                            .getSetType(),
                    position,
                    this.adapter.workoutDays.get(position)
                            .getNotes());
        }
    }
}
