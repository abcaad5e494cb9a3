/*
 * Delivers measurement graph data: only a reply with status "success" produces an event, a
 * ShowMeasurementGraphDO event carrying the data payload. Every other status, exception or network
 * failure is only written to the log, so listeners never receive an error event from this
 * callback.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.measurement.ShowMeasurementGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementGraphCallback implements Callback<BaseResponseDO> {
    public MeasurementGraphCallback(ClientRepository viewModel) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the whole body's toString; a null body throws here, and the catch only logs it.
            AppLog.logDebug("Data form details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ShowMeasurementGraphDO.class, response.body().getData());
            } else
                AppLog.logDebug("Event Tracking failed");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }
}
