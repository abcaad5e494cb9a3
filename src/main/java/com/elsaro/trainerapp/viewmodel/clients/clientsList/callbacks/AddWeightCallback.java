package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.logweight.CustomerAddWeightDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for adding a weight entry. The repository argument is ignored, and failures are logged
 * only.
 */
public class AddWeightCallback implements Callback<BaseResponseDO> {
    public AddWeightCallback(ClientRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // Only the status "success" posts a CustomerAddWeightDO event. Any other status leaves
            // subscribers with no event.
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                CommonUtils.postSuccessEvent(CustomerAddWeightDO.class,response.body().getData());
            } else{
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
