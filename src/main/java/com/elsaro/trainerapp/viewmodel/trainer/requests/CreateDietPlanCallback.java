/*
 * Reports the outcome of a create-diet-plan Retrofit call only through CommonUtils and never to a
 * listener. The failure routes differ in what they pass. A transport Throwable and any exception
 * in onResponse send their localized message to postApiErrorForClassWithContext, while a body
 * whose status is not "success" is handed whole to postErrorResponseWithContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for creating a diet plan; success posts the data payload as CreateDietPlanDO, and
 * failures go to dietPlanListener.className.
 */
public class CreateDietPlanCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public CreateDietPlanCallback(TrainerDietPlanBO dietPlanListener) {
        this.dietPlanListener = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(), dietPlanListener.className,
                AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // No log line comes before this check, so the null body of a non-2xx reply is first
            // dereferenced here and ends up in the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CreateDietPlanDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),
                        dietPlanListener.className,
                        AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(), dietPlanListener.className,
                    AppApplication.appContext, true);
        }
    }
}
