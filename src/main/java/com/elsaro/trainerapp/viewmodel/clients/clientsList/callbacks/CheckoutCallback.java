/*
 * Turns the result of a Retrofit call returning BaseResponseDO into app events. A body whose
 * status equals "success" has its data posted as a ClientCheckOutDO success event. Any other
 * status, a thrown exception or a transport failure is posted as an API error tagged with the
 * repository's className and the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public CheckoutCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        // Retrofit returns a null body for non-2xx replies. A null body or a null status throws a
        // NullPointerException here, and the catch below reports it as an error instead of letting
        // it escape the callback.
        try {
            AppLog.logError("Checkout " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientCheckOutDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
       CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }
}
