/*
 * Routes the result of the appointment-options request through CommonUtils rather than a listener.
 * On a "success" status the raw data payload is passed to postSuccessEvent, keyed by
 * AppointmentOptionsDO. A non-success body goes to postErrorResponseWithContext. Transport
 * failures and exceptions go to postApiErrorForClassWithContext, including the null body of a
 * non-2xx reply. Every error path carries trainerBO.activityName as the target class name.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentOptionsCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBO;

    public AppointmentOptionsCallback(TrainerBO trainerBO ){
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures use the static TrainerBO.appContext, while the other two error paths
        // use AppApplication.appContext.
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(),
                trainerBO.activityName,
                TrainerBO.appContext, true
        );
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Appointment Options " + response.body().getData());
            if(response.body().getStatus().equals( "success" )){
                CommonUtils.postSuccessEvent(AppointmentOptionsDO.class, response.body().getData());
            }
            else{
                // On this path the whole body is handed over, not just its status.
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
