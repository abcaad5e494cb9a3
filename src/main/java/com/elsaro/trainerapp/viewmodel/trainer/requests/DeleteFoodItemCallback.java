/*
 * Handles the delete-food-item reply for a TrainerDietPlanBO through its listener only. Success
 * calls onAssignSucceeded with a JSON-copied body. A refused status, an exception or a transport
 * failure calls onRequestFailed with the tag "delete-master-meal-items/".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteFoodItemCallback implements Callback<BaseResponseDO> {

        public final TrainerDietPlanBO viewModel;

        public DeleteFoodItemCallback(TrainerDietPlanBO viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                // Logging runs before the status check, so a null body throws here and is reported
                // as a failure by the catch.
                AppLog.logError("Delete Food Item "+response.body().toString());

                if (response.body().getStatus().equals("success")) {
                    Gson mGson = new Gson();
                    BaseResponseDO brdo = mGson.fromJson(mGson.toJson(response.body()), BaseResponseDO.class);
                    // The listener must be non-null here and in every failure path, since none of
                    // them check it.
                    viewModel.listener.onAssignSucceeded(brdo);


                } else {
                    viewModel.listener.onRequestFailed("delete-master-meal-items/");

                }

            } catch (Exception e) {
                viewModel.listener.onRequestFailed("delete-master-meal-items/");

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            viewModel.listener.onRequestFailed("delete-master-meal-items/");
        }
    }
