/*
 * Reads a Retrofit reply and, on a "success" status, posts the body's data under the BaseWorkoutDO
 * class token. Other statuses, transport failures and exceptions are posted as errors tagged with
 * the repository's className and the application context.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseWorkoutCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public BaseWorkoutCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClassWithContext(reason, viewModel.className, AppApplication.appContext, true);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // No log line comes first, so this is the first body access. A null body from a
            // non-2xx reply throws here and the catch reports it.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseWorkoutDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
