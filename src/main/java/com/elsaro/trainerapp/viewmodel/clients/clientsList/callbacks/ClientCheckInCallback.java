/*
 * Turns the check-in reply into events: when the status equals "success", the body's data is
 * posted as a ClientCheckInDO success event; otherwise the status text itself becomes the error
 * message, tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientCheckInCallback implements Callback<BaseResponseDO> {
    /**
     * Only className is read from it, to tag error events.
     */
    public final ClientRepository viewModel;

    public ClientCheckInCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws here and is handled by the catch, which posts the
            // exception's message instead of a status.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientCheckInDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
