/*
 * Routes the meal units reply for a TrainerDietPlanBO to CommonUtils events and, if one is set, to
 * the listener, keeping both in step for failures as well. A refused status, an exception or a
 * transport failure each post an error tagged with className and, when a listener exists, call
 * onRequestFailed with "meal-units/".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the meal units request; it both posts a success event and calls the diet
 * plan listener (when the screen set one: TrainerAddMealItemActivity reads only the event), so two
 * consumers see each successful reply.
 */
public class MealUnitsCallback implements Callback<BaseResponseDO> {

        public final TrainerDietPlanBO viewModel;

        public MealUnitsCallback(TrainerDietPlanBO viewModelPLan){
            viewModel = viewModelPLan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                if (response.body().getStatus().equals("success")) {
                    //successful network call
                    CommonUtils.postSuccessEvent(MealItemUnitsDO.class, response.body().getData());
                    Gson mGson = new Gson();
                    // Parsing happens after the event is posted. If the data does not fit
                    // MealItemUnitsDO, the success event has already gone out by the time the
                    // catch posts an error and calls onRequestFailed.
                    MealItemUnitsDO biudo = mGson.fromJson(mGson.toJson(response.body().getData()), MealItemUnitsDO.class);
                    // The listener is checked on every path, so a null listener is allowed.
                    if (viewModel.listener != null) {
                        viewModel.listener.onMealItemUnitsLoaded(biudo);
                    }
                } else {
                    // The status string doubles as the error message.
                    CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
                    if (viewModel.listener != null) {
                        viewModel.listener.onRequestFailed("meal-units/");
                    }
                }
            } catch (Exception e) {
                CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
                if (viewModel.listener != null) {
                    viewModel.listener.onRequestFailed("meal-units/");
                }
            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
            if (viewModel.listener != null) {
                viewModel.listener.onRequestFailed("meal-units/");
            }
        }
    }
