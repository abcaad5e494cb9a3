/*
 * Posts a PT subscription's session list under PtSubscriptionSessionListDO.class when the status
 * is "success". Error statuses, exceptions and network failures only reach the log, and nothing is
 * posted for them.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PtSubscriptionSessionCallback implements Callback<BaseResponseDO> {

    public PtSubscriptionSessionCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before its status is checked, so a null body from a non-2xx reply
            // throws here and is caught.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PtSubscriptionSessionListDO.class, response.body().getData());
            } else {
                AppLog.logError("Event Tracking failed");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }
}
