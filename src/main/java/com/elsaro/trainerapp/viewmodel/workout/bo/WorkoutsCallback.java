/*
 * Handles the workouts list answer. A "success" status posts the body's data, not the whole body,
 * under the ExercisesDO key, while other statuses post the whole body as an error response. A
 * failed call, or an exception while reading the body, posts its message instead. Error posts
 * carry the className of the WorkoutRepository it was built with and the application context.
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

/**
 * Callback for the plain workouts list. It shares the ExercisesDO event key with three other callbacks,
 * so a listener cannot tell them apart by type alone.
 */
public class WorkoutsCallback implements Callback<BaseResponseDO> {

    /**
     * Read for its className on every error path.
     */
    public final WorkoutRepository viewModel;

    public WorkoutsCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // getLocalizedMessage may return null for a throwable without a message. The value is
        // passed on as it is.
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClassWithContext(reason, viewModel.className, AppApplication.appContext, true);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from an HTTP error code throws here. The catch converts it into an API
            // error event.
            AppLog.logError("Exercise Logged " +response.body().getData());
            if (response.body().getStatus().equals("success")) {
                // Only getData() is posted, so subscribers never see the status or message of a
                // successful answer.
                CommonUtils.postSuccessEvent(ExercisesDO.class, response.body().getData());
            } else {
                // The body is passed whole so its server-side message can be shown with the app
                // context.
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
