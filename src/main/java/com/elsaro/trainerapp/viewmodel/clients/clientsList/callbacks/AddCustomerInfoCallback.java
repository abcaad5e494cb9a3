/*
 * Ends each add-customer-info-form reply in a single call on the repository's listener. A
 * "success" body produces onClientEdited with a fresh BaseResponseDO. Every other outcome produces
 * onError with the fixed key "add-customer-info-form/", so the listener cannot tell an error
 * status, a null body and a network failure apart.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerInfoCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public AddCustomerInfoCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is dereferenced before the status check, so a null body throws here and
            // goes to onError.
            AppLog.logDebug("Data of upload" + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the body to JSON and parsing it back gives the listener a separate
                // BaseResponseDO rather than the instance Retrofit produced.
                BaseResponseDO baseResponse = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                viewModel.listener.onClientEdited(baseResponse);
            } else {
                viewModel.listener.onError("add-customer-info-form/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("add-customer-info-form/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("add-customer-info-form/");
    }
}
