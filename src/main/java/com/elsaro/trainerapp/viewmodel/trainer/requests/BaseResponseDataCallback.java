/*
 * Generic reply handler for TrainerWorkoutBo requests. A "success" status posts the entire
 * BaseResponseDO as a success event. Every other outcome posts an error tagged with
 * contextClassName, carrying the status string, the exception message or the failure message.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseDataCallback implements Callback<BaseResponseDO> {

    // ViewModel class mapping to the current page.
    public final TrainerWorkoutBo viewModel;

    public BaseResponseDataCallback(TrainerWorkoutBo viewModelPlan) {
        viewModel = viewModelPlan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Compares against the literal "success", so any other status, including a different
            // letter case, takes the error branch. A null status throws into the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }
}
