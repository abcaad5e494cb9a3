/*
 * Delivers a client's payment history: a reply whose status is "success" posts its data as a
 * PaymentHistoryDO event. Other statuses, exceptions and network failures are only logged, so no
 * error event reaches listeners.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryCallback implements Callback<BaseResponseDO> {
    public PaymentHistoryCallback(ClientRepository viewModel) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logDebug("Data Payment History " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PaymentHistoryDO.class, response.body().getData());
            } else
                AppLog.logDebug("Event Tracking failed");
        } catch (Exception e) {
            // An exception ends here with only its message logged, including the one a null body
            // raises on the first line of the try.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }
}
