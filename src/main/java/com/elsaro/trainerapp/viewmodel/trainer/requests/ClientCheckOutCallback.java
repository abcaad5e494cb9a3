/*
 * Handles the client check-out reply for a TrainerWorkoutBo. On a "success" status the reply's
 * data is posted as a ClientCheckOutDO success event. On a refused status, an exception or a
 * transport failure, an error event tagged with contextClassName is posted instead.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientCheckOutCallback implements Callback<BaseResponseDO> {

    // ViewModel class mapping to the current page.
    public final TrainerWorkoutBo viewModel;

    public ClientCheckOutCallback(TrainerWorkoutBo viewModelPlan) {
        viewModel = viewModelPlan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // Only the data payload is posted, not the envelope, so consumers receive the
                // check-out result without its status.
                CommonUtils.postSuccessEvent(ClientCheckOutDO.class, response.body().getData());
            } else {
                // Unlike some sibling callbacks, this passes only the status string, not the whole
                // body, to the error event.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }
}
