/*
 * Loads a client's measurement list: a "success" status posts the body's data as a
 * ClientsShowMeasurementDO success event, while a transport failure, another status, or an
 * exception posts an API error tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.measurement.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementListCallback implements Callback<BaseResponseDO> {
    /**
     * Read only for className, the tag on every error posted here.
     */
    public final ClientRepository viewModel;

    public MeasurementListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is read for logging before the status check, so a null body throws here and
            // the catch reports the exception message.
            AppLog.logError("Measuremet List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientsShowMeasurementDO.class, response.body().getData());
            } else {
                // The status text itself is the posted message, e.g. a status of "fail" is posted
                // as "fail".
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
