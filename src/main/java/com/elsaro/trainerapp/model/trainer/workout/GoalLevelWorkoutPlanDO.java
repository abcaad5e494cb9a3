/*
 * Carries the lists of workout goals and workout levels that Gson reads from the "WorkoutGoals"
 * and "WorkoutLevels" JSON keys.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoalLevelWorkoutPlanDO {
    /**
     * Both lists start as null and stay null if their key is absent, so callers must check them
     * before use.
     */
    @SerializedName("WorkoutGoals")
    public ArrayList<WorkoutGoal> workoutGoals = null;
    @SerializedName("WorkoutLevels")
    public ArrayList<WorkoutLevel> workoutLevels = null;

    public ArrayList<WorkoutGoal> getWorkoutGoals() {
        return workoutGoals;
    }

    public ArrayList<WorkoutLevel> getWorkoutLevels() {
        return workoutLevels;
    }

    public void setWorkoutGoals(ArrayList<WorkoutGoal> workoutGoals) {
        this.workoutGoals = workoutGoals;
    }

    public void setWorkoutLevels(ArrayList<WorkoutLevel> workoutLevels) {
        this.workoutLevels = workoutLevels;
    }

}
