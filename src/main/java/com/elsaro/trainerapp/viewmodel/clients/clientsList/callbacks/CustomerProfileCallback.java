/*
 * Fetches a customer's profile form for the repository's listener. On "success" the untyped data
 * is reshaped into CustomerFormDetailsDO and passed to onCustomerFormLoaded. Otherwise a fixed
 * endpoint key goes to onError.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the customer profile request; every outcome ends in exactly one listener
 * call, either onCustomerFormLoaded or onError.
 */
public class CustomerProfileCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public CustomerProfileCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on this logging line and is routed to onError by the catch.
            AppLog.logDebug("Data form details "+ response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serialising getData and reading it back as CustomerFormDetailsDO converts the
                // generic payload into the typed class. If the JSON does not fit that class, Gson
                // throws and the catch calls onError. If getData is null, Gson writes "null" and
                // reads back null, so onCustomerFormLoaded receives null.
                CustomerFormDetailsDO formDetails = gson.fromJson(gson.toJson(response.body().getData()), CustomerFormDetailsDO.class);
                viewModel.listener.onCustomerFormLoaded(formDetails);
            } else {
                viewModel.listener.onError("bleedfit-customer-profile/");
            }

        } catch (Exception e) {
            viewModel.listener.onError("bleedfit-customer-profile/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("bleedfit-customer-profile/");
    }
}
