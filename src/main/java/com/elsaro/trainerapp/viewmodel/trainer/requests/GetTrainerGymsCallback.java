/*
 * Handles the trainer gyms fetch: on "success" the data field is posted under the TrainerGymsDO
 * class token. Otherwise the body, exception or transport failure is reported as an error for
 * trainerBO.activityName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTrainerGymsCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for activityName.
     */
    public final TrainerBO trainerBO;

    public GetTrainerGymsCallback(TrainerBO trainerBO) {
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This is the first body access; a null body, as Retrofit gives for non-2xx codes,
            // throws and is caught below.
            if (response.body().getStatus().equals("success")) {
                // Posts only getData(); a null data field is passed on as it is.
                CommonUtils.postSuccessEvent(TrainerGymsDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), trainerBO.activityName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
        }
    }
}
