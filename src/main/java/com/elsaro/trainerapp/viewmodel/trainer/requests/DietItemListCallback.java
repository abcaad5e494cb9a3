/*
 * Loads the diet item list for a TrainerDietPlanBO. The data from a "success" reply is converted
 * into a DietItemListDO and passed to onDietItemsLoaded. Failures call onRequestFailed with
 * "diet-item-listing/", except that a cancelled call is only logged.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietItemListCallback implements Callback<BaseResponseDO> {

        public final TrainerDietPlanBO viewModel;

        public DietItemListCallback(TrainerDietPlanBO viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                AppLog.logError("Food Item List "+response.body().toString());

                if (response.body().getStatus().equals("success")) {

                    Gson mGson = new Gson();
                    // Writing the data to JSON and reading it back binds it to DietItemListDO's
                    // fields. A mismatched shape can throw a Gson exception, which the catch
                    // reports as a failed request.
                    DietItemListDO dildo = mGson.fromJson(mGson.toJson(response.body().getData()), DietItemListDO.class);
                    viewModel.listener.onDietItemsLoaded(dildo);


                } else {
                    viewModel.listener.onRequestFailed("diet-item-listing/");

                }

            } catch (Exception e) {
                viewModel.listener.onRequestFailed("diet-item-listing/");

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            // A call cancelled by the caller also arrives here; it is logged but not reported, so
            // the listener sees no failure for it.
            if (call.isCanceled()) {
                AppLog.logError("Food Item List API Cancel");
            } else {
                viewModel.listener.onRequestFailed("diet-item-listing/");

            }
        }
    }
