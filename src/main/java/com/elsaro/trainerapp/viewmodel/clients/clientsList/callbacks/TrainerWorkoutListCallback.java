/*
 * Delivers the trainer's workout list: a "success" status posts the data payload as a
 * TrainerWorkoutListDO event, and any other status hands the whole body to
 * CommonUtils.postErrorResponseWithContext. Exceptions while reading the reply become API errors
 * with their message. Network failures are posted and logged, while a cancelled call is only
 * logged.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerWorkoutListCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public TrainerWorkoutListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(TrainerWorkoutListDO.class, response.body().getData());
            } else {
                // The whole body is passed on, not just its status, so the error poster receives
                // the full reply rather than a single string.
                CommonUtils.postErrorResponseWithContext(response.body(),
                        viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled request is logged but posts no error event.
        if (call.isCanceled()) {
            AppLog.logError("Workout Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }
    }
}
