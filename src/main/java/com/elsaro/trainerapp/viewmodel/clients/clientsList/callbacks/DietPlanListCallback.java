/*
 * Handles the diet plan history reply: a "success" status posts the data payload as a
 * DietPlanListDO event, and any other status hands the whole response body to
 * CommonUtils.postErrorResponseWithContext. Exceptions become API errors with their localized
 * message. Network failures are posted the same way and also logged, while a cancelled call is
 * only logged.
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

public class DietPlanListCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public DietPlanListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The payload is logged at error level before the status check, so failed replies also
            // appear in the log.
            AppLog.logError("Customer Diet Plan History " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DietPlanListDO.class, response.body().getData());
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
        // Checking isCanceled first keeps a deliberately aborted request from posting an error
        // event.
        if (call.isCanceled()) {
            AppLog.logError("Diet Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }
    }
}
