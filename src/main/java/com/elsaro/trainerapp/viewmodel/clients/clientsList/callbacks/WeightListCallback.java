/*
 * Loads a client's weight list: a status of exactly "success" posts the data as a
 * CustomerWeightListDO success event. Anything else, including transport failures and exceptions,
 * is only logged and posts nothing.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightListCallback implements Callback<BaseResponseDO> {
    public WeightListCallback(ClientRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging the body first means a null body throws here and ends in the catch's log
            // line, with no event.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                CommonUtils.postSuccessEvent(CustomerWeightListDO.class,response.body().getData());
            } else{
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
