/*
 * Handles the Retrofit result of the add-calorie-budget request for the listener held by
 * TrainerDietPlanBO. A response whose status is exactly "success" is copied through Gson and
 * handed to onDeleteSucceeded. A failed call, a non-success status, or any exception thrown in
 * onResponse ends in onRequestFailed with "add-calorie-budget/", and that includes the null body
 * Retrofit gives for a non-2xx reply.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCalorieBudgetCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public AddCalorieBudgetCallback(TrainerDietPlanBO dietPlanListener) {
        this.dietPlanListener = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietPlanListener.listener.onRequestFailed("add-calorie-budget/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log line dereferences body() before the status check, so a null body throws here
            // and goes to the catch.
            AppLog.logError("Add Diet Goal Calories " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Copy the body through a JSON round-trip
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietPlanListener.listener.onDeleteSucceeded(brdo);
            } else {
                dietPlanListener.listener.onRequestFailed("add-calorie-budget/");
            }
        } catch (Exception e) {
            dietPlanListener.listener.onRequestFailed("add-calorie-budget/");
        }
    }
}
