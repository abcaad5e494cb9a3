/*
 * Handles the assigned workout-days plan list reply for a TrainerWorkoutBo. It posts the data as
 * an AssignWorkoutDaysPlanListDO success event when the status is "success", and a
 * contextClassName-tagged error event otherwise.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignWorkoutDaysPlanListCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public AssignWorkoutDaysPlanListCallback(TrainerWorkoutBo viewModelPLan){
        viewModel = viewModelPLan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Any exception in this block, including a NullPointerException from a missing body or
        // status, is reported with its localized message instead of propagating to Retrofit.
        try {
            AppLog.logError("Customer Workout Plan "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AssignWorkoutDaysPlanListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures, such as no connection or a body that could not be converted, arrive
        // here instead of onResponse and go through the same error channel.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }
}
