/*
 * Handles the reply to an add-set request: a success status has its data converted into an
 * AddSetDO and passed to the controller listener's onSetAdded, while a network failure, any other
 * status or any exception calls onError with the label "Add Set".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSetCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public AddSetCallback(TrainerWorkoutBo controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        controller.listener.onError("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for non-2xx replies, so the first body() use throws and the
        // catch reports the error.
        try {
            AppLog.logError("Add Set " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the data back to JSON and parsing it with AddSetDO maps the data object
                // onto that class's fields.
                AddSetDO asdo = gson.fromJson(gson.toJson(response.body().getData()), AddSetDO.class);
                controller.listener.onSetAdded(asdo);
            } else {
                controller.listener.onError("Add Set");
            }
        } catch (Exception e) {
            controller.listener.onError("Add Set");
        }
    }
}
