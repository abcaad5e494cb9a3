/*
 * Handles the result of an appointment list request. A body whose status is "success" has its data
 * posted as an AppointmentsListDO event; any other status, a thrown exception or a transport
 * failure is posted as an error tagged with the issuing TrainerBO's activity name.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentListCallback implements Callback<BaseResponseDO> {
    /**
     * Supplies activityName for every error post; set once by the constructor.
     */
    public final TrainerBO trainerBO;

    public AppointmentListCallback(TrainerBO trainerBO){
        this.trainerBO = trainerBO;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body makes this line throw, so that case goes to the catch and is reported as
            // an API error instead of a server error.
            AppLog.logError("Appoinment List "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AppointmentsListDO.class, response.body().getData());
            }
            else {
                CommonUtils.postErrorResponseWithContext(response.body(), trainerBO.activityName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), trainerBO.activityName, TrainerBO.appContext, true);
    }
}
