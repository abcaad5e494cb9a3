/*
 * Handles the plan-public request reply for a TrainerDietPlanBO. A "success" status posts the data
 * as a RequestPlanPublicDO success event. Otherwise an error event tagged with the view model's
 * className is posted.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPlanPublicCallback implements Callback<BaseResponseDO> {

        /**
         * Only className is read, as the tag passed with each error event.
         */
        public final TrainerDietPlanBO viewModel;

        public RequestPlanPublicCallback(TrainerDietPlanBO viewModelPLan){
            viewModel = viewModelPLan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                if (response.body().getStatus().equals("success")) {
                    CommonUtils.postSuccessEvent(RequestPlanPublicDO.class, response.body().getData());

                } else {
                    // A refused request reports its status text, while an exception reports its
                    // localized message.
                    CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
                }
            } catch (Exception e) {
                CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            // Transport failures use the same tag, so consumers cannot tell them apart from a
            // refused status by the tag alone.
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
