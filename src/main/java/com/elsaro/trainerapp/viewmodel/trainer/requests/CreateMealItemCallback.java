/*
 * Routes a create-meal-item reply: "success" posts the data field under the CreateMealItemDO class
 * token. Other statuses, exceptions and transport failures post errors labelled with
 * dietPlanBO.className and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMealItemCallback implements Callback<BaseResponseDO> {


    /**
     * Used only for its className.
     */
    public final TrainerDietPlanBO dietPlanBO;

    public CreateMealItemCallback(TrainerDietPlanBO dietPlanBO) {
        this.dietPlanBO = dietPlanBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // No log line comes before this, so it is the first body access; a null body from a
            // non-2xx code throws here and reaches the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CreateMealItemDO.class, response.body().getData());

            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), dietPlanBO.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            // Same call as onFailure, so exceptions and transport errors share one reporting path.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
        }
    }
}
