/*
 * Handles the Retrofit result of the request that adds diet items. On a "success" status the data
 * payload, not the whole body, is converted to DietItemListDO and passed to onDietItemsLoaded.
 * Everything else reports onRequestFailed with "add-master-meal-items/", which is the same tag
 * AddRecipeCallback sends.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDietItemsCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public AddDietItemsCallback(TrainerDietPlanBO dietPlanListener) {
        this.dietPlanListener = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Add Recipe " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Map the untyped data payload onto the typed model
                DietItemListDO dildo = gson.fromJson(gson.toJson(response.body().getData()),
                        DietItemListDO.class);
                // A null data payload serializes to the JSON literal null, and Gson turns that
                // back into null, so the listener can receive null here rather than a failure.
                dietPlanListener.listener.onDietItemsLoaded(dildo);
            } else {
                dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
            }
        } catch (Exception e) {
            dietPlanListener.listener.onRequestFailed("add-master-meal-items/");
        }
    }
}
