/*
 * Publishes workout report data under WorkoutReportDO.class when the body's status is exactly
 * "success". Error statuses are passed to postErrorResponseWithContext, and exceptions or
 * transport failures to postApiErrorForClassWithContext. Every error report is tagged with the
 * class name of the static ClientRepository.context and passes that context with true.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutReportCallback implements Callback<BaseResponseDO> {

    public WorkoutReportCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged at fatal level. A null body from a non-2xx reply throws inside
            // this logging line and goes to the catch.
            if(response != null)
                AppLog.logFatal(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }
        } catch (Exception e) {
            // Reads ClientRepository.context again, so it must still be non-null here for the
            // error to be posted.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext( t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
