/*
 * Retrofit callback for the client session list: a "success" status posts the response data as a
 * ClientSessionListDO event, and any other status posts the status string itself as the error
 * message. Exceptions while reading the body, and transport failures, are posted as API errors
 * tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientSessionListCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public ClientSessionListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientSessionListDO.class,
                        response.body().getData());
            } else {
                // The status string itself becomes the error text, so a reply with status "failed"
                // is reported with the message "failed".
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
