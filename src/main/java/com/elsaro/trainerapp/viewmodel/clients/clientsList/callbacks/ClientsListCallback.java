/*
 * Publishes the trainer's client list under ClientsListDO.class when the body's status is
 * "success". Error statuses, exceptions and transport failures are reported with the repository
 * instance's className and AppApplication.appContext. This class therefore does not depend on the
 * static ClientRepository.context. A cancelled request is only logged.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientsListCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public ClientsListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only getData is logged, so a null body still throws here, before the status check,
            // and is reported through the catch.
            AppLog.logError("PT Client List "+ response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientsListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className,  AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className,  AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit delivers a cancelled call to onFailure as well; this branch keeps a
        // cancellation from being reported as an API error.
        if(call.isCanceled()) {
            AppLog.logDebug("search reqs load cancel");
        }else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
