/*
 * Reports the outcome of a delete-workout Retrofit call through CommonUtils for the
 * contextClassName of the TrainerWorkoutBo. On success the whole BaseResponseDO goes to
 * postSuccessEvent. A non-success body goes to postErrorResponseWithContext. Transport failures
 * and exceptions go to postApiErrorForClassWithContext with their localized message. All three
 * paths use the static WorkoutListener.appContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteWorkoutCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo workoutListener;

    public DeleteWorkoutCallback(TrainerWorkoutBo workoutListener) {
        this.workoutListener = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(), workoutListener.contextClassName,
                WorkoutListener.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws on this log line and is reported by the
            // catch.
            AppLog.logError("Delete Workout " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),
                        workoutListener.contextClassName,
                        WorkoutListener.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(), workoutListener.contextClassName,
                    WorkoutListener.appContext, true);
        }
    }
}
