/*
 * Reports the outcome of starting a client session: a reply whose status equals "success" posts
 * its data as a ClientStartSessionDO event. Every other outcome is posted as an API error tagged
 * with the repository's className and the application context: a different status, an exception
 * while reading the body, or a transport failure.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientStartSessionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientStartSessionCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public ClientStartSessionCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // equals is called on the status, so a null status throws and is reported through the
            // catch with the exception's message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientStartSessionDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(),
                        viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                viewModel.className, AppApplication.appContext, true);
    }
}
