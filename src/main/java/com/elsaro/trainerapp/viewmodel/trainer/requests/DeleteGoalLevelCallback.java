/*
 * Posts the full response as a BaseResponseDO event when the status is "success". Other statuses,
 * transport failures and exceptions become errors keyed by workoutOptionBO.contextClassName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is callback regarding the response of delete goal level
 */
public class DeleteGoalLevelCallback implements Callback<BaseResponseDO> {

    /**
     * A TrainerWorkoutBo, though the context for reports is taken from the static
     * WorkoutListener.appContext.
     */
    public final TrainerWorkoutBo workoutOptionBO;

    public DeleteGoalLevelCallback(TrainerWorkoutBo workoutOptionBO) {
        this.workoutOptionBO = workoutOptionBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // First use of the body; a null body throws and is reported through the catch block,
            // not the else branch.
            AppLog.logError("Delete Goal Level " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // Reached only with a non-null body whose status is not exactly "success".
                CommonUtils.postErrorResponseWithContext(response.body(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
        }
    }
}
