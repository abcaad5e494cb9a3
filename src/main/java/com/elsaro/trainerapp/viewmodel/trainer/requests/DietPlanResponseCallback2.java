/*
 * Turns a diet-plan reply into events tagged with the TrainerDietPlanBO's className. A success
 * status posts the whole body as a BaseResponseDO success event. Any other status, a network
 * failure or an exception posts an API error.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanResponseCallback2 implements Callback<BaseResponseDO> {
    public final TrainerDietPlanBO dietPlanBo;

    public DietPlanResponseCallback2 (TrainerDietPlanBO dietPlanBo) {
        this.dietPlanBo = dietPlanBo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.dietPlanBo.className, AppApplication.appContext,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // TrainerDietPlanBO.deleteMealOrFood enqueues this handler in both of its branches. A
            // null body or status ends in the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // On a non-success reply, the status string itself becomes the error text instead
                // of a message taken from the body.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), this.dietPlanBo.className, AppApplication.appContext,true);
            }
        }
        catch (Exception exception){
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(), this.dietPlanBo.className, AppApplication.appContext,true);

        }
    }
}
