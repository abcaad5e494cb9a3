/*
 * Reports the result of a status-only API call for a WorkoutListener, tagging every event with its
 * contextClassName. On "success" the whole body is posted as a BaseResponseDO success event. On
 * any other status only the status string is posted, as an API error message. Transport failures
 * and exceptions post their localized message the same way.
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
public class BaseStatusCallback implements Callback<BaseResponseDO> {

    public final WorkoutListener viewModel;

    public BaseStatusCallback(WorkoutListener workoutListener) {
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
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // Here the status text itself is the error message, so any message field in the
                // body is not passed on.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }

}
