/*
 * Passes the follow-ups list response to CommonUtils with trainerBO.activityName as the target
 * class. A "success" status forwards only the data payload, keyed by FollowUpDO. A non-success
 * body is handed whole to postErrorResponseWithContext. Transport failures and exceptions send
 * their localized message to postApiErrorForClassWithContext.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpsCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBO;

    public FollowUpsCallback(TrainerBO trainerBO ){
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Transport failures use the static TrainerBO.appContext, while the other error paths use
        // AppApplication.appContext.
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(),
                trainerBO.activityName,
                TrainerBO.appContext, true
        );


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // body() is dereferenced here before the status check, so the null body of a non-2xx
            // reply throws and the catch reports it.
            AppLog.logError("Followups List: " + response.body().getData());

            if (response.body().getStatus().equals( "success" )) {
                CommonUtils.postSuccessEvent(FollowUpDO.class, response.body().getData());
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
