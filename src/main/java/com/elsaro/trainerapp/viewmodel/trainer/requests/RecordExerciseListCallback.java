/*
 * Delivers the recorded exercise list as an app-wide event tagged with the contextClassName of the
 * TrainerWorkoutBo. On "success" the data part of the body is posted with
 * ShowRecordExerciseDO.class as the key. Other statuses post the body as an error response.
 * Transport failures and exceptions post their localized message as an API error.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the record exercise list api response
 *
 */
public class RecordExerciseListCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public RecordExerciseListCallback(TrainerWorkoutBo workoutListener) {
        super();
        this.viewModel = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {


        try {
            // The log line reads body() before the status check, so a null body throws here and is
            // reported with the exception message.
            AppLog.logError("Record ExerciseList " + response.body().getData());


            if (response.body().getStatus().equals("success")) {
                // The data is passed on without conversion. Only the event key names
                // ShowRecordExerciseDO.
                CommonUtils.postSuccessEvent(ShowRecordExerciseDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }


        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }

    }

}
