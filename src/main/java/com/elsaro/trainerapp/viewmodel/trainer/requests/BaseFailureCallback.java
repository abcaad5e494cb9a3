/*
 * Turns the result of a status-only API call into app-wide events through CommonUtils, tagged with
 * the listener's contextClassName and the application context. A "success" status posts the whole
 * body as a BaseResponseDO success event, and any other status posts the body as an error
 * response. Transport failures and exceptions post their localized message as an API error.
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
public class BaseFailureCallback implements Callback<BaseResponseDO> {

    public final WorkoutListener viewModel;

    public BaseFailureCallback(WorkoutListener workoutListener) {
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
            // A null body or a null status throws on this line, so those cases reach the catch
            // block and report the exception message, not the error body.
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
