/*
 * Delivers the trainer home-screen response through CommonUtils and tags every error with
 * trainerBO.activityName. With status "success", only the data payload is forwarded, keyed by
 * TrainerHomeScreenDO. Another status hands the whole body to postErrorResponseWithContext. A
 * transport failure or an exception in onResponse sends its localized message to
 * postApiErrorForClassWithContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerHomeScreenCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBO;

    public TrainerHomeScreenCallback(TrainerBO trainerBO ){
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t){
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(),
                trainerBO.activityName,
                AppApplication.appContext, true
        );
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response){
        try {
            // The log reads body().getData() before the status check, so a non-2xx reply with a
            // null body throws here and is reported from the catch.
            AppLog.logError("Home Screen " + response.body().getData());
            if (response.body().getStatus().equals( "success" )) {
                CommonUtils.postSuccessEvent(TrainerHomeScreenDO.class, response.body().getData());
            }
            else {
                CommonUtils.postErrorResponseWithContext(response.body(), trainerBO.activityName,
                        AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(),
                    trainerBO.activityName,
                    AppApplication.appContext, true
            );
        }
    }
}
