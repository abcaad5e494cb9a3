/*
 * Posts the requested-session list under RequestSessionListDO.class on a "success" status. Error
 * statuses, exceptions and transport failures are only logged.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestSessionListCallback implements Callback<BaseResponseDO> {

    public RequestSessionListCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Nothing reads the body earlier, so a null body first throws here and its message is
            // logged by the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(RequestSessionListDO.class, response.body().getData());
            } else {
                AppLog.logError("Event Personal Training failed");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }
}
