package com.elsaro.trainerapp.view.dashboard.trainers.workout.rvClickListener;

public interface WorkoutRowClickListener {
}
