/*
 * Reports the result of creating a workout plan as events. A success status posts the reply data
 * as a CreateWorkoutPlanIdDO success event. Other statuses, network failures and exceptions post
 * errors tagged with the controller's contextClassName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.CreateWorkoutPlanIdDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateWorkoutPlanCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public CreateWorkoutPlanCallback(TrainerWorkoutBo controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext,true);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply, or a null status, throws here and is handled by
            // the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CreateWorkoutPlanIdDO.class,response.body().getData());
            } else {
                // Non-success replies pass the whole body to postErrorResponseWithContext. The
                // failure and exception paths pass only a message string.
                CommonUtils.postErrorResponseWithContext(response.body(),this.controller.contextClassName,AppApplication.appContext,true);
            }
        }
        catch (Exception exception){
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(),this.controller.contextClassName,AppApplication.appContext,true);

        }
    }
}
