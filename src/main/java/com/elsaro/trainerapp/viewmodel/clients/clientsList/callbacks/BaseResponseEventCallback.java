/*
 * Handles a reply that matters only on success: a status of exactly "success" posts the full
 * BaseResponseDO body as a success event. A transport failure, a different status or a thrown
 * exception is only written to the log and posts nothing, so subscribers never hear of errors from
 * this request.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseEventCallback implements Callback<BaseResponseDO> {
    public BaseResponseEventCallback(ClientRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
