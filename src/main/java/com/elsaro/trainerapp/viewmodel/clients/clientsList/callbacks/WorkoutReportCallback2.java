/*
 * Loads a client's workout report: success posts the data as a WorkoutReportDO success event, a
 * different status hands the body to postErrorResponseWithContext, and failures or exceptions post
 * an API error. The static ClientRepository.context supplies both the context and, through its
 * runtime class name, the tag.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutReportCallback2 implements Callback<BaseResponseDO> {

    public WorkoutReportCallback2(ClientRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The null check guards only this log line; the status check below reads
            // response.body() again, and anything it throws is reported by the catch.
            if(response!=null){
                AppLog.logFatal(response.body().toString());
            }
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }
}
