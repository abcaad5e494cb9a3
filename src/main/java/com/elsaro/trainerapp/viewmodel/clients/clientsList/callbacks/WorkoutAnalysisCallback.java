/*
 * Publishes workout analysis data under WorkoutReportDO.class on "success", the same class
 * WorkoutReportCallback posts. Error statuses go to postErrorResponseWithContext. Exceptions and
 * network failures go to postApiErrorForClassWithContext. Both error paths take the class name of
 * the static ClientRepository.context, which must be set before a reply arrives.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutAnalysisCallback implements Callback<BaseResponseDO> {

    public WorkoutAnalysisCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging the body first means a null body throws here and is reported through the
            // catch.
            AppLog.logError("Wt Analysis "+ response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WorkoutReportDO.class , response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context,true);
            }

        } catch (Exception e) {
            // A null ClientRepository.context makes getClass() throw again inside this catch, so
            // the exception escapes onResponse.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),  ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
