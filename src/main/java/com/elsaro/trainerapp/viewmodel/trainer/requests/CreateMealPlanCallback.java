/*
 * Routes a create-meal-plan reply: "success" posts the data field under CreateMealPlanDO, and
 * everything else ends in an error report tagged with dietPlanBO.className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMealPlanCallback implements Callback<BaseResponseDO> {


    /**
     * Read only for className.
     */
    public final TrainerDietPlanBO dietPlanBO;

    public CreateMealPlanCallback(TrainerDietPlanBO dietPlanBO) {
        this.dietPlanBO = dietPlanBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // No response arrived; the throwable's localized message is the only detail passed on.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // Exact match on "success"; a null body or null status throws and is handled by the
            // catch block.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CreateMealPlanDO.class, response.body().getData());

            } else {
                // The body is known to be non-null here, since getStatus() was already called on
                // it.
                CommonUtils.postErrorResponseWithContext(response.body(), dietPlanBO.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
        }
    }
}
