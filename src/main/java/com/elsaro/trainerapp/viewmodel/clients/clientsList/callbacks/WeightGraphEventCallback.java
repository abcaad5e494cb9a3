/*
 * Loads weight graph data quietly: only a "success" status has an effect, posting the data as a
 * CustomerWeightGraphDO success event. Transport failures, other statuses and exceptions are
 * written to the log and post nothing, so subscribers must not wait on an error event from this
 * request.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightGraphEventCallback implements Callback<BaseResponseDO> {
    public WeightGraphEventCallback(ClientRepository clientRepository) {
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
                // Apart from this debug text, the handling matches WeightGraphTrackCallback, which
                // posts the same event type.
                AppLog.logDebug("Event Tracked");
                CommonUtils.postSuccessEvent(CustomerWeightGraphDO.class,response.body().getData());
            } else{
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
