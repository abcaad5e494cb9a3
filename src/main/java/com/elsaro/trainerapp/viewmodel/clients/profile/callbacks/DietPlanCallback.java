/*
 * Handles the customer diet plan reply. On a "success" status, the data is passed with
 * CustomerDietPlanDO.class to CommonUtils.postSuccessEvent. Errors go to CommonUtils helpers with
 * the fixed tag "DietPlan" and AppApplication.appContext, not ProfileRepository's context, so this
 * callback does not depend on ProfileRepository's static state being set.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanCallback implements Callback<BaseResponseDO> {

    public DietPlanCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged first, so a null body throws here and is reported through the
            // catch.
            AppLog.logError("Customer Diet Plan " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CustomerDietPlanDO.class,response.body().getData());
            } else {
                // The fixed "DietPlan" tag stays the same whichever context class is running,
                // unlike the callbacks that derive their tag from appContext.getClass().
                CommonUtils.postErrorResponseWithContext(response.body(),"DietPlan", AppApplication.appContext,true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),"DietPlan",AppApplication.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),"DietPlan",AppApplication.appContext,true);
    }
}
