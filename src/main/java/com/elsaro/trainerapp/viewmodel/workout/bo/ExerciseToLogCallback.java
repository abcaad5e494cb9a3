/*
 * Processes a Retrofit reply whose data is posted under the ExercisesDO class token when the
 * status is "success". This is the same token that the exercise-get and personalized callbacks
 * post under. Failures, other statuses and exceptions are posted as errors with the repository's
 * className and the application context.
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

public class ExerciseToLogCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public ExerciseToLogCallback(WorkoutRepository viewModel) {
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
            AppLog.logError("Exercise To Log " +response.body().getData());
            // The exact, case-sensitive match decides the branch. A reply with another status
            // still reaches the error post with its full body, not just the data.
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
