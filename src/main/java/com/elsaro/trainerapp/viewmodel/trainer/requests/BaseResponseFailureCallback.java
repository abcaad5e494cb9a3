/*
 * Reports the result of a status-only API call made for a TrainerWorkoutBo, using that object's
 * contextClassName as the event tag. A "success" status posts the body as a BaseResponseDO success
 * event. Any other status posts the body through postErrorResponseWithContext. Network failures
 * and exceptions post their localized message as an API error.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * To handle common status type api callback
 *
 */
public class BaseResponseFailureCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public BaseResponseFailureCallback(TrainerWorkoutBo workoutListener) {
        super();
        this.viewModel = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body (for example on a non-2xx reply) or a null status throws here, so it is
            // reported by the catch block with the exception's message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }
}
