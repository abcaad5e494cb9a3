/*
 * Generic reply handler for TrainerWorkoutBo requests that reports only through CommonUtils
 * events. On "success" the full body is posted as a BaseResponseDO success event. Otherwise an
 * error is posted, tagged with contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseSimpleCallback implements Callback<BaseResponseDO> {

        /**
         * Read only for contextClassName; no listener is called, so screens must consume the
         * posted events.
         */
        public final TrainerWorkoutBo viewModel;

        public BaseResponseSimpleCallback(TrainerWorkoutBo viewModelPlan){
            viewModel = viewModelPlan;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                if (response.body().getStatus().equals("success")) {
                    CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                } else {
                    CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
                }
            } catch (Exception e) {
                // getLocalizedMessage may return null, for example for a NullPointerException from
                // a missing body, and that null is passed on as the message.
                CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);

            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }
