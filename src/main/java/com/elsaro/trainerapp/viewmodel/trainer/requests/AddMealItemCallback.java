/*
 * Handles the Retrofit result of adding a meal item and reports it through the listener held by
 * the diet-plan object given to the constructor. A "success" status turns the response body into a
 * CreateMealItemDO for onMealItemCreated. Any other status, a transport failure, or an exception
 * while reading the body ends in onRequestFailed, always with the same "add-meal-items/" tag.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the add meal item api response
 *
 */
public class AddMealItemCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietViewModel;

    public AddMealItemCallback(TrainerDietPlanBO dietPlanListener) {
        super();
        this.dietViewModel = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietViewModel.listener.onRequestFailed("add-meal-items/");

    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Logging reads body() before the status check, so a null body (Retrofit returns one
            // for non-2xx replies) throws here and is handled by the catch block.
            AppLog.logError("Add Food Item " + response.body().toString());


            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The whole body, not getData(), is written out as JSON and parsed back, so Gson
                // fills CreateMealItemDO from the top-level response fields by matching their
                // names.
                CreateMealItemDO cmido = gson.fromJson(gson.toJson(response.body()), CreateMealItemDO.class);
                dietViewModel.listener.onMealItemCreated(cmido);
            } else {
                dietViewModel.listener.onRequestFailed("add-meal-items/");
            }


        } catch (Exception e) {
            dietViewModel.listener.onRequestFailed("add-meal-items/");
        }

    }
}
