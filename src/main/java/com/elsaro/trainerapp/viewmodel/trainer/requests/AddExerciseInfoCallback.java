/*
 * Handles the reply to the add-exercise-info request for a TrainerWorkoutBo. A "success" status
 * posts the reply's data as an AddExerciseInfoDO success event. A refused reply, a thrown
 * exception or a transport failure is posted as an error tagged with the view model's
 * contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddExerciseInfoCallback implements Callback<BaseResponseDO> {

    /**
     * Only its contextClassName is read here; this callback never calls a listener.
     */
    public final TrainerWorkoutBo viewModel;

    public AddExerciseInfoCallback(TrainerWorkoutBo viewModelPLan){
        viewModel = viewModelPLan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This runs before the status check, so a null body throws here and is reported by the
            // catch branch.
            AppLog.logError("Add Exercise Info "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AddExerciseInfoDO.class, response.body().getData());
            } else {
                // Hands over the whole body, not just its status, unlike the catch and onFailure
                // paths, which pass only a message string.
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
