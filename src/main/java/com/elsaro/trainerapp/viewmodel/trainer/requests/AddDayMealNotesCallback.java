/*
 * Handles the Retrofit result of the add-day-meal-notes request for the listener held by
 * TrainerDietPlanBO. Only a body whose status equals "success", compared case-sensitively, reaches
 * onRequestSucceeded, as a Gson copy of the whole body. Transport failures, other statuses and
 * exceptions all report onRequestFailed with "add-day-meal-notes/".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDayMealNotesCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public AddDayMealNotesCallback(TrainerDietPlanBO dietPlanListener) {
        this.dietPlanListener = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietPlanListener.listener.onRequestFailed("add-day-meal-notes/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // toString() on body() throws when Retrofit returns a null body for a non-2xx reply,
            // so such replies end in the catch and report failure.
            AppLog.logError("Add Days Note " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Copy the body through a JSON round-trip
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietPlanListener.listener.onRequestSucceeded(brdo);
            } else {
                dietPlanListener.listener.onRequestFailed("add-day-meal-notes/");
            }
        } catch (Exception e) {
            dietPlanListener.listener.onRequestFailed("add-day-meal-notes/");
        }
    }
}
