/*
 * Reports whether the app link was sent to the repository's listener. A "success" body is rebuilt
 * through Gson and passed to onAppLinkSent. An error status, any exception and a network failure
 * each call onError with "send-app-link/".
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendAppLinkCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public SendAppLinkCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData is logged before the status check, so a null body throws here and ends in
            // onError.
            AppLog.logError("Send App Link "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip hands the listener its own BaseResponseDO instance instead
                // of the one Retrofit built.
                BaseResponseDO baseResponse = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                viewModel.listener.onAppLinkSent(baseResponse);
            } else {
                viewModel.listener.onError("send-app-link/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("send-app-link/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("send-app-link/");
    }
}
