/*
 * Handles a Retrofit reply for workout details. A "success" status posts the data under the
 * WODetailsDO class token, and other outcomes post errors tagged with the repository's className.
 * The context passed to each error post is read from the static WorkoutRepository.appContext
 * field.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.model.workout.WODetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodDetailsCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public WodDetailsCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClassWithContext(reason, viewModel.className, WorkoutRepository.appContext, true);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log line reads the data first, so a null body from a non-2xx reply throws before
            // the status check and ends in the catch.
            AppLog.logError("Exercise Details " +response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WODetailsDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, WorkoutRepository.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, WorkoutRepository.appContext, true);
        }
    }
}
