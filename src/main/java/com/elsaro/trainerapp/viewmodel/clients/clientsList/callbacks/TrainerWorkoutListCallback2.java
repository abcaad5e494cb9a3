/*
 * Loads the trainer's scheduled workout list. A "success" status posts the data as a
 * TrainerWorkoutListDO success event, and a different status forwards the whole body to
 * postErrorResponseWithContext. Network failures or exceptions post an API error; every error is
 * tagged with the repository's className.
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

public class TrainerWorkoutListCallback2 implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public TrainerWorkoutListCallback2(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged, so cancelling this request shows no error.
        if (call.isCanceled()) {
            AppLog.logError("Scheduled Workout Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

                // Nothing is logged before this check, so a null body first fails here and the
                // catch reports the exception message.
                if (response.body().getStatus().equals("success")) {
                    CommonUtils.postSuccessEvent(TrainerWorkoutListDO.class, response.body().getData());
                } else {
                    CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
                }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
