/*
 * Handles the delete-set reply through the controller's listener. A success status passes a copy
 * of the whole reply body to onDeleted. Every other case calls onError with the "Add Set" label,
 * the same one the add-set handler uses.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteSetCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public DeleteSetCallback(TrainerWorkoutBo controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        controller.listener.onError("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Delete Set " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Unlike the add and load handlers, this sends the whole body, not just its data,
                // through the Gson round trip. That builds a new BaseResponseDO from the
                // serialised fields.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                controller.listener.onDeleted(brdo);
            } else {
                controller.listener.onError("Add Set");
            }
        } catch (Exception e) {
            controller.listener.onError("Add Set");
        }
    }
}
