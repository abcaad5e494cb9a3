/*
 * Handles the reply to creating a client session: when the status is "success" the data payload is
 * posted as a CreateClientSessionDO event, and otherwise the status string is posted as an API
 * error. A null body, a thrown exception or a network failure also ends in an API error carrying
 * the localized message, tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CreateClientSessionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateClientSessionCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public CreateClientSessionCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only the exact, case-sensitive string "success" counts, so a status of "Success"
            // takes the error branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CreateClientSessionDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(),
                        viewModel.className,
                        AppApplication.appContext, true);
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
