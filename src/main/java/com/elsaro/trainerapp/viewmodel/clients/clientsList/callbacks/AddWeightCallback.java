package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.logweight.CustomerAddWeightDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for adding a weight entry. Failures are posted as errors under the repository's
 * className, as ClientAddMeasurementCallback does for the same path.
 */
public class AddWeightCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public AddWeightCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // Only the status "success" posts a CustomerAddWeightDO event. Any other status, or a
            // null body, posts an error event instead.
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                CommonUtils.postSuccessEvent(CustomerAddWeightDO.class,response.body().getData());
            } else{
                AppLog.logDebug("Event Tracking failed");
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
