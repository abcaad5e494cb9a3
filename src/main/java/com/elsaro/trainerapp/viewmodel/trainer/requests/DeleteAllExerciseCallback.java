/*
 * Handles the answer to deleting every exercise of a day. A "success" status posts the body under
 * the BaseResponseDO key, and other statuses post the body as an error. A null body or status, or
 * a transport failure, posts the message instead. Errors carry the TrainerWorkoutBo's
 * contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response to deleting all exercises of a plan day; success is posted as a BaseResponseDO event.
 */
public class DeleteAllExerciseCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for contextClassName, on every error path.
     */
    public final TrainerWorkoutBo workoutListener;

    public DeleteAllExerciseCallback(TrainerWorkoutBo workoutListener) {
        this.workoutListener = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A transport failure is posted with the throwable's message and the same tag as server
        // errors, so subscribers handle both alike.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutListener.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on this log line, before the status is read, and ends in the
            // catch.
            AppLog.logError("Delete All Exercise " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), workoutListener.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutListener.contextClassName, AppApplication.appContext, true);
        }
    }
}
