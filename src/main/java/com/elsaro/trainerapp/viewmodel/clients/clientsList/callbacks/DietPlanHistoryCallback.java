/*
 * Loads a client's scheduled diet plan history and republishes it. A "success" status posts the
 * data as a DietPlanListDO success event, and a different status passes the whole response body to
 * postErrorResponseWithContext. Transport failures or exceptions post an API error; every error is
 * tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanHistoryCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public DietPlanHistoryCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged and posts no error, so cancelling does not surface a
        // failure to subscribers.
        if (call.isCanceled()) {
            AppLog.logError("Scheduled Diet Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging reads the body first, so a null body throws here and is reported through the
            // catch.
            AppLog.logError("Scheduled Diet Plan History " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DietPlanListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
