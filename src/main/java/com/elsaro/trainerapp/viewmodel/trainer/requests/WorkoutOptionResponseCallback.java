/*
 * Maps a workout-option reply to events: an exact "success" status posts the whole BaseResponseDO.
 * Everything else is reported as an error keyed by workoutOptionBO.contextClassName, with
 * AppApplication.appContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutOptionResponseCallback implements Callback<BaseResponseDO> {


    /**
     * Read only for contextClassName.
     */
    public final TrainerWorkoutBo workoutOptionBO;

    public WorkoutOptionResponseCallback(TrainerWorkoutBo workoutOptionBO) {
        this.workoutOptionBO = workoutOptionBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Called when no HTTP response arrived; only the throwable's message is passed on.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutOptionBO.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // First access to the body; a missing body throws and is routed to the catch below.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());

            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), workoutOptionBO.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutOptionBO.contextClassName, AppApplication.appContext, true);
        }
    }
}
