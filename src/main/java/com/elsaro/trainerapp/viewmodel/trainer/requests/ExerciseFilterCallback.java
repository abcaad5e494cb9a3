/*
 * Delivers exercise filter options as an app-wide event for a WorkoutListener, tagged with its
 * contextClassName. On "success" the body's data is posted with ExerciseFilterDO.class as the key.
 * Any other status sends the status string as an API error message. Network failures and
 * exceptions send their localized message the same way.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseFilterDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the exercise filter api response
 *
 */
public class ExerciseFilterCallback implements Callback<BaseResponseDO> {

    public final WorkoutListener viewModel;

    public ExerciseFilterCallback(WorkoutListener workoutListener) {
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
            // A null body or status throws on this line, so it is reported through the catch block
            // with the exception message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ExerciseFilterDO.class, response.body().getData());

            } else {
                // The status value itself is used as the error message.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
            }


        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }

    }

}
