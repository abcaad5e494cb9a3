package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for deleting a batch; every failure path calls onRequestFailed with "delete-batch/".
 */
public class DeleteBatchCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBO;

    public DeleteBatchCallback(TrainerBO trainerBO) {
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        trainerBO.listener.onRequestFailed("delete-batch/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, so HTTP errors reach onRequestFailed through the catch.
            AppLog.logError("Delete Batch " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Copy the body through a JSON round-trip
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                // The listener receives a copy of the body made by the JSON round-trip.
                trainerBO.listener.onDataReceived(brdo);
            } else {
                trainerBO.listener.onRequestFailed("delete-batch/");
            }
        } catch (Exception e) {
            trainerBO.listener.onRequestFailed("delete-batch/");
        }
    }
}
