/*
 * Handles the reply that lists exercises for assigned workout days on a TrainerWorkoutBo. A
 * "success" status posts the reply's data as an AssignWorkoutDaysExerciseListDO success event.
 * Anything else becomes an error event tagged with contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignWorkoutDaysExerciseListCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public AssignWorkoutDaysExerciseListCallback(TrainerWorkoutBo viewModelPLan){
        viewModel = viewModelPLan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the data before the status is checked, so failed replies are logged too. A null
            // body already throws here and is reported by the catch.
            AppLog.logError("Customer Day Exercise "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AssignWorkoutDaysExerciseListDO.class, response.body().getData());
            } else {
                // A refused reply passes the full body to postErrorResponseWithContext, whereas
                // exceptions and transport failures pass only a message string.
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
