/*
 * Reports the outcome of a status-only diet-plan API call, tagging events with the className of
 * the TrainerDietPlanBO. On "success" the whole body goes out as a BaseResponseDO success event.
 * On any other status only the status text goes out, as an API error message. Network failures and
 * exceptions report their localized message.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * To handle common status type api callback
 *
 */
public class StatusMessageCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietViewModel;

    public StatusMessageCallback(TrainerDietPlanBO dietPlanListener) {
        super();
        this.dietViewModel = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietViewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws here, so the catch block reports the exception
            // message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), dietViewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietViewModel.className, AppApplication.appContext, true);
        }
    }
}
