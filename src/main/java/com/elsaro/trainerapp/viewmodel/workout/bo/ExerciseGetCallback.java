/*
 * Handles a Retrofit reply for exercises. A "success" status posts the body's data under the
 * ExercisesDO class token. A transport failure, any other status or an exception is posted as an
 * error tagged with the repository's className and the application context.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.ExercisesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseGetCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for its className, which tags each error post.
     */
    public final WorkoutRepository viewModel;

    public ExerciseGetCallback(WorkoutRepository viewModel) {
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
            // Logs the data, not the whole body, before checking the status. A null body from a
            // non-2xx reply throws here into the catch.
            AppLog.logError("Exercise Get " +response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ExercisesDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
