/*
 * Reacts to an add-image request: a "success" status posts the entire response body as a
 * BaseResponseDO event. Any other status, transport failure or exception is posted as an error for
 * trainerBO.activityName using AppApplication.appContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddImageCallback implements Callback<BaseResponseDO> {


    /**
     * Only activityName is read from it.
     */
    public final TrainerBO trainerBO;

    public AddImageCallback(TrainerBO trainerBO) {
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Logs the data field before the status check; a null body throws here and lands in
            // the catch.
            AppLog.logError("Add Image " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                // The whole body is posted, not getData(), so status and message travel with it.
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), trainerBO.activityName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
        }
    }
}
