/*
 * Delivers the trainer's workout plan list as an app-wide event tagged with the contextClassName
 * of the TrainerWorkoutBo. On "success" the body's data is posted with TrainerWorkoutListDO.class
 * as the key. A non-success status posts the body as an error response. Exceptions while reading
 * the body post their message as an API error. A failure caused by cancelling the call is only
 * logged.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the trainer workout plan list api response
 *
 */
public class TrainerWorkoutListCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public TrainerWorkoutListCallback(TrainerWorkoutBo workoutListener) {
        super();
        this.viewModel = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancelling a Retrofit call also ends in onFailure. This check keeps a deliberate cancel
        // from being posted as an API error event.
        if (call.isCanceled()) {
            AppLog.logError("Workout Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());

        }
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {


        try {
            // Logging dereferences body() first, so a null body throws here and is reported from
            // the catch block.
            AppLog.logError("Trainer Workout Plan List " + response.body().getData());


            if (response.body().getStatus().equals("success")) {
                // The data part is posted unchanged, with TrainerWorkoutListDO.class as the event
                // key.
                CommonUtils.postSuccessEvent(TrainerWorkoutListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }


        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }

    }

}
