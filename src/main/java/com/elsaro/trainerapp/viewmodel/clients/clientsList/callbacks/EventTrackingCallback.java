/*
 * Sends an event-tracking request whose outcome the UI only sees on success. Then the whole body,
 * not just its data, is posted under BaseResponseDO.class. Error statuses, exceptions and network
 * failures are only written to the log, and nothing is posted for them.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTrackingCallback implements Callback<BaseResponseDO> {

    public EventTrackingCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log call dereferences the body, so a null body throws here and only its message
            // is logged.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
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
