/*
 * Generic reply handler for TrainerDietPlanBO requests. On "success" the whole BaseResponseDO
 * body, not only its data, is posted as a success event. Otherwise the status text, exception
 * message or transport error message is posted as an error tagged with the view model's className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

        /**
         * Only its className is read, as the tag for error events.
         */
        public final TrainerDietPlanBO viewModel;

        public BaseResponseCallback(TrainerDietPlanBO viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                if (response.body().getStatus().equals("success")) {
                    CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                } else {
                    // The status value itself becomes the error message.
                    CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
                }
            } catch (Exception e) {
                CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
