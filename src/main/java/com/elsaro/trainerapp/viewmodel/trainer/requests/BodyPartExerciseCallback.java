/*
 * Reports the result of loading a body part's exercises as events. A success status posts the
 * reply data as a BodyPartCategoryExerciseListDO success event. Every other outcome posts an error
 * event tagged with the controller's contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartExerciseCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public BodyPartExerciseCallback(TrainerWorkoutBo controller) {
        this.controller = controller;


    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The data is logged before the status check, so failed replies that have a body are
            // logged as well.
            AppLog.logError("Data1 " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                // The event carries only the data part of the body, under the
                // BodyPartCategoryExerciseListDO type.
                CommonUtils.postSuccessEvent(BodyPartCategoryExerciseListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), this.controller.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception exception) {
            // A null body or status lands here as well, and is reported in the same way as a
            // network failure.
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext, true);
        }
    }
}
