/*
 * Handles the Retrofit result of the add-recipe request, which reports under the tag
 * "add-master-meal-items/". A "success" status passes a Gson round-trip copy of the whole body to
 * onCopySucceeded. A failed call, any other status, or an exception in onResponse reports
 * onRequestFailed instead.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRecipeCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public AddRecipeCallback(TrainerDietPlanBO dietPlanListener) {
        this.dietPlanListener = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Because body() is dereferenced for logging before the status check, a non-2xx reply
            // with a null body throws and goes to the catch.
            AppLog.logError("Add Recipe " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Copy the body through a JSON round-trip
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietPlanListener.listener.onCopySucceeded(brdo);
            } else {
                dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
            }
        } catch (Exception e) {
            dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
        }
    }
}
