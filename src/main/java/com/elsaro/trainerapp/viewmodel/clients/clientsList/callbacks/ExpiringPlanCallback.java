/*
 * Fetches the clients whose plans are expiring and reports straight to the repository's listener
 * instead of posting events. Success delivers a typed ExpiringPlanClientListDO, and every
 * non-cancelled failure calls onError with the path "clients-expiring-plans/".
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiringPlanCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public ExpiringPlanCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is only logged; the listener hears nothing.
        if (call.isCanceled()) {
            AppLog.logError("Expiring Plan client list request was cancelled");
        } else {
            viewModel.listener.onError("clients-expiring-plans/");
            AppLog.logError(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Expiring client list " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data object is written back to JSON and parsed as ExpiringPlanClientListDO,
                // which converts whatever shape getData returns into the typed class; Gson drops
                // fields that class does not declare.
                ExpiringPlanClientListDO epcldo = gson.fromJson(gson.toJson(response.body().getData()), ExpiringPlanClientListDO.class);
                viewModel.listener.onExpiringPlansLoaded(epcldo);
            } else {
                viewModel.listener.onError("clients-expiring-plans/");
            }

        } catch (Exception e) {
            // An exception thrown by onExpiringPlansLoaded itself also lands here, so the listener
            // can get onError right after a load call.
            viewModel.listener.onError("clients-expiring-plans/");
        }
    }
}
