/*
 * Handles the same plan-public reply but for a TrainerWorkoutBo. Success posts the data as a
 * RequestPlanPublicDO event, and errors are tagged with contextClassName rather than className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPlanPublicFallbackCallback implements Callback<BaseResponseDO> {

        /**
         * A workout-side view model whose contextClassName is the only member read.
         */
        public final TrainerWorkoutBo viewModel;

        public RequestPlanPublicFallbackCallback(TrainerWorkoutBo viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                // A null body throws here and is reported through the catch with the exception's
                // message.
                if (response.body().getStatus().equals("success")) {
                    CommonUtils.postSuccessEvent(RequestPlanPublicDO.class, response.body().getData());

                } else {
                    CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
                }
            } catch (Exception e) {
                CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            // Retrofit calls this instead of onResponse when no HTTP response was obtained or its
            // body could not be converted.
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }
