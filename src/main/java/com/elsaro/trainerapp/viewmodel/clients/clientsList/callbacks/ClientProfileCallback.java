/*
 * Delivers a client's profile: a "success" status posts the body's data as a ClientsProfileDO
 * success event, and every other outcome posts an API error tagged with the repository's
 * className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileCallback implements Callback<BaseResponseDO> {
    /**
     * Held for its className only.
     */
    public final ClientRepository viewModel;

    public ClientProfileCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The data is logged before the status check, so a null body fails here and the catch
            // posts the exception message as the error.
            AppLog.logError("Client Profile " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientsProfileDO.class, response.body().getData());
            } else {
                // For a status such as "error", that same string is the error message that gets
                // posted.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
