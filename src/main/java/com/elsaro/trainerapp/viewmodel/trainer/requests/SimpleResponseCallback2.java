/*
 * Handles workout-controller requests whose reply needs no typed data. A success status posts the
 * whole body as a BaseResponseDO success event. Every other case posts an API error tagged with
 * the controller's contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleResponseCallback2 implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public SimpleResponseCallback2(TrainerWorkoutBo controller) {
        this.controller = controller;


    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The localized message may be null, and it is passed on as is.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here and is reported by the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // The raw status value is sent as the error text, so the body's own error details
                // are not passed on.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), this.controller.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext, true);
        }
    }
}
