/*
 * Handles the workout days plan list reply for a TrainerWorkoutBo. A "success" status posts the
 * data as a WorkoutDaysPlanListDO success event. A refused status passes the whole body to
 * postErrorResponseWithContext. Exceptions and transport failures post their localized message,
 * and every path is tagged with contextClassName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutDaysPlanListCallback implements Callback<BaseResponseDO> {

    /**
     * Held only for its contextClassName.
     */
    public final TrainerWorkoutBo viewModel;

    public WorkoutDaysPlanListCallback(TrainerWorkoutBo viewModelPLan){
        viewModel = viewModelPLan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the payload for every reply before the status is read; a missing body fails
            // here and goes to the catch.
            AppLog.logError("Data ExerciseDay "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WorkoutDaysPlanListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }
}
