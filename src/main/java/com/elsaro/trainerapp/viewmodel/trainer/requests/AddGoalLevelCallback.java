/*
 * Routes an add-goal-level reply: a "success" status posts the response data under
 * AddCustomOptionDO. Other statuses, transport failures and exceptions are posted as errors tagged
 * with workoutOptionBO.contextClassName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGoalLevelCallback implements Callback<BaseResponseDO> {


    /**
     * Declared as TrainerWorkoutBo, yet the context for every error report comes from the static
     * WorkoutListener.appContext.
     */
    public final TrainerWorkoutBo workoutOptionBO;

    public AddGoalLevelCallback(TrainerWorkoutBo workoutOptionBO) {
        this.workoutOptionBO = workoutOptionBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // A null body, which Retrofit returns for non-2xx codes, makes this line throw and
            // sends the reply to the catch block.
            AppLog.logError("Add Goal Level " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AddCustomOptionDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
            }
        } catch (Exception e) {
            // Uses the same reporting call as onFailure, so parse or null-body problems take the
            // same error path as transport failures.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
        }
    }
}
