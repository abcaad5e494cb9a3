package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for adding a batch; all failure paths call onRequestFailed with "add-batch/".
 */
public class AddBatchCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBO;

    public AddBatchCallback(TrainerBO trainerBO) {
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        trainerBO.listener.onRequestFailed("add-batch/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body makes this line throw, turning HTTP errors into onRequestFailed through the
            // catch.
            AppLog.logError("Add Batch " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Copy the body through a JSON round-trip
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                // The listener receives a fresh copy made by the JSON round-trip.
                trainerBO.listener.onResponseReceived(brdo);
            } else {
                trainerBO.listener.onRequestFailed("add-batch/");
            }
        } catch (Exception e) {
            trainerBO.listener.onRequestFailed("add-batch/");
        }
    }
}
