/*
 * Handles the gym client list reply: on a "success" status only the data payload is posted as a
 * ClientGymListDO event, and otherwise the whole body goes to
 * CommonUtils.postErrorResponseWithContext. Exceptions and network failures become API errors
 * tagged with the repository's className. Cancelled calls are the exception to this and are only
 * logged.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientGymListCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public ClientGymListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the payload before the status check; with a null body this line throws first
            // and the catch reports it.
            AppLog.logError("Gym Client List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientGymListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),
                        viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is skipped quietly, so aborting a pending list request raises no error
        // event.
        if (call.isCanceled()) {
            AppLog.logDebug("search reqs load cancel");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }
}
