/*
 * Checks a reply's status: "success" posts the whole BaseResponseDO. Any other status is reported
 * as an API error whose message is the status string itself, labelled with dietPlanBO.className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusCheckCallback implements Callback<BaseResponseDO> {


    /**
     * Only className is used.
     */
    public final TrainerDietPlanBO dietPlanBO;

    public StatusCheckCallback(TrainerDietPlanBO dietPlanBO) {
        this.dietPlanBO = dietPlanBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // A null body or null status throws and is reported by the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // Unlike the sibling callbacks, this passes getStatus() as the error text instead
                // of the full body, so the server's message field is not forwarded.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), dietPlanBO.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
        }
    }
}
