/*
 * Loads an exercise's sets for the workout controller. A success status has its data converted
 * into an ExerciseSetsDO and passed to the listener's onSetsLoaded. Failures, other statuses and
 * exceptions call onError with the "Add Set" label.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseSetsCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public ExerciseSetsCallback(TrainerWorkoutBo controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        controller.listener.onError("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on this first access, before the status is checked, and the catch
            // handles it.
            AppLog.logError("Set Info " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson round trip maps the data object onto ExerciseSetsDO's fields. A shape
                // Gson cannot bind throws and ends in onError.
                ExerciseSetsDO esdo = gson.fromJson(gson.toJson(response.body().getData()), ExerciseSetsDO.class);
                controller.listener.onSetsLoaded(esdo);
            } else {
                controller.listener.onError("Add Set");
            }
        } catch (Exception e) {
            controller.listener.onError("Add Set");
        }
    }
}
