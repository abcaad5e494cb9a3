/*
 * Delivers the goal-level workout plan as an app-wide event tagged with the contextClassName of
 * the TrainerWorkoutBo. On "success" the body's data is posted with GoalLevelWorkoutPlanDO.class
 * as the key. Any other status posts the body as an error response. Network failures and
 * exceptions while reading the body post their localized message as an API error.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the goal level workout plan api response
 *
 */
public class GoalLevelWorkoutPlanCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public GoalLevelWorkoutPlanCallback(TrainerWorkoutBo workoutListener) {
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
            // A null body (Retrofit gives one for non-2xx replies) or a null status throws here
            // and goes to the catch block, not to the error-response branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(GoalLevelWorkoutPlanDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }

    }


}
