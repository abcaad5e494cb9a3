/*
 * Generic handler for diet-plan replies: a "success" status posts the whole BaseResponseDO. Any
 * other status, transport failure or exception is posted as an error labelled with
 * dietPlanBO.className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanResponseCallback implements Callback<BaseResponseDO> {


    /**
     * Source of the className label.
     */
    public final TrainerDietPlanBO dietPlanBO;

    public DietPlanResponseCallback(TrainerDietPlanBO dietPlanBO) {
        this.dietPlanBO = dietPlanBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // No logging comes before this, so a null body from a non-2xx code fails here and goes
            // to the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());

            } else {
                // The error body is forwarded whole, with the application context.
                CommonUtils.postErrorResponseWithContext(response.body(), dietPlanBO.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
        }
    }
}
