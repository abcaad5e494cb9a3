/*
 * Handles the reply to an add-client request. A body whose status is exactly "success" has its
 * data handed to CommonUtils.postSuccessEvent under AddClientDO.class, and any other status goes
 * to CommonUtils.postErrorResponse with the class name of the static ClientRepository.context.
 * Exceptions and transport failures are passed to StringOps.reportErrorWithClassName.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.clients.addClient.AddClientDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClientCallback implements Callback<BaseResponseDO> {

    public AddClientCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit returns a null body for non-2xx replies, so those throw here and end in the
            // catch below. The comparison is case-sensitive, so "Success" takes the else branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AddClientDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), ClientRepository.context.getClass().getName());
            }

        } catch (Exception e) {
            StringOps.reportErrorWithClassName(ClientRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(ClientRepository.context, t.getLocalizedMessage());
    }
}
