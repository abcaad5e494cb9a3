/*
 * Turns the diet-plan-meals Retrofit response into CommonUtils calls tagged with
 * dietPlanListener.className. Only the data part of a "success" body is passed on, keyed by
 * DietPlanMealListDO, so the status is not forwarded. A non-success body is handed over whole to
 * postErrorResponseWithContext. Transport failures or exceptions send their localized message to
 * postApiErrorForClassWithContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for diet plan meals; success posts the data payload as DietPlanMealListDO, and errors
 * go to dietPlanListener.className.
 */
public class DietPlanMealsCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietPlanListener;

    public DietPlanMealsCallback(TrainerDietPlanBO dietPlanListener) {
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
            // Logging getData() dereferences body() before the status check, so the null body of a
            // non-2xx reply throws here and the catch reports it.
            AppLog.logError("Data " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DietPlanMealListDO.class, response.body().getData());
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
