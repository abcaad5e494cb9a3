/*
 * Loads diet categories and hands them to the listener of the TrainerDietPlanBO given to the
 * constructor. On "success" the body's data part is converted into a DietCategoryDO and passed to
 * onCategoriesLoaded. A non-success status, a network failure or any exception while parsing calls
 * onRequestFailed with the "fetch-diet-category/" tag.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the diet category api response
 *
 */
public class DietCategoryCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietViewModel;

    public DietCategoryCallback(TrainerDietPlanBO dietPlanListener) {
        super();
        this.dietViewModel = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietViewModel.listener.onRequestFailed("fetch-diet-category/");

    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // body() is read here first, so a null body throws before the status check and is
            // handled in the catch block.
            AppLog.logError("Diet Plan Category " + response.body().toString());


            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only getData() is round-tripped through Gson, which maps the untyped data onto
                // DietCategoryDO fields by JSON name. Data of the wrong shape throws and is
                // reported as a failed request.
                DietCategoryDO dcdo = gson.fromJson(gson.toJson(response.body().getData()), DietCategoryDO.class);
                dietViewModel.listener.onCategoriesLoaded(dcdo);
            } else {
                dietViewModel.listener.onRequestFailed("fetch-diet-category/");
            }


        } catch (Exception e) {
            dietViewModel.listener.onRequestFailed("fetch-diet-category/");
        }

    }
}
