/*
 * Loads weight graph data with no error reporting: a status of exactly "success" posts the data as
 * a CustomerWeightGraphDO success event. Transport failures, other statuses and exceptions only
 * reach the log, so a subscriber gets nothing when the request fails.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightGraphTrackCallback implements Callback<BaseResponseDO> {
    public WeightGraphTrackCallback(ClientRepository clientRepository) {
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
                // The "Event Tracked1" text is what tells this path apart from
                // WeightGraphEventCallback in the log, since both post CustomerWeightGraphDO.
                AppLog.logDebug("Event Tracked1");
                CommonUtils.postSuccessEvent(CustomerWeightGraphDO.class,response.body().getData());
            } else{
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
