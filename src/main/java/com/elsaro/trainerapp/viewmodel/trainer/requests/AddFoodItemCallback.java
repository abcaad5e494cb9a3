/*
 * Handles the reply to an add-food-item request for a TrainerDietPlanBO and reports only through
 * that view model's listener. Success calls onCopySucceeded with a copied body. Every other
 * outcome calls onRequestFailed with the same "add-master-meal-items/" tag.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFoodItemCallback implements Callback<BaseResponseDO> {

        /**
         * The listener must be set before the call is enqueued, because every path dereferences it
         * without a null check.
         */
        public final TrainerDietPlanBO viewModel;

        public AddFoodItemCallback(TrainerDietPlanBO viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                AppLog.logError("Add Food Item "+response.body().toString());

                if (response.body().getStatus().equals("success")) {

                    Gson mGson = new Gson();
                    // Writing the body to JSON and parsing it back yields a separate
                    // BaseResponseDO, so the listener does not hold Retrofit's own response
                    // object.
                    BaseResponseDO brdo = mGson.fromJson(mGson.toJson(response.body()), BaseResponseDO.class);
                    viewModel.listener.onCopySucceeded(brdo);


                } else {
                    viewModel.listener.onRequestFailed("add-master-meal-items/");

                }

            } catch (Exception e) {
                viewModel.listener.onRequestFailed("add-master-meal-items/");

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            viewModel.listener.onRequestFailed("add-master-meal-items/");
        }
    }
