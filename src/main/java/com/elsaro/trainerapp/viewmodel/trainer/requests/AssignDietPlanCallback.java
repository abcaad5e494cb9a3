/*
 * Converts the server reply into an event: on "success" the data field is posted under
 * ClientAssignDietPlanDO. Otherwise the body or the exception goes to the error path, labelled
 * with dietPlanBO.className.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is callback regarding the response of diet plan assignment
 */
public class AssignDietPlanCallback implements Callback<BaseResponseDO> {

    /**
     * Provides className, the label on all three error paths below.
     */
    public final TrainerDietPlanBO dietPlanBO;

    public AssignDietPlanCallback(TrainerDietPlanBO dietPlanBO) {
        this.dietPlanBO = dietPlanBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Logged before the status test; a null body, which Retrofit returns for HTTP error
            // codes, throws here.
            AppLog.logError("Customer Diet Plan " + response.body().getData());
            // Exact, case-sensitive comparison; a null status throws and is caught below.
            if (response.body().getStatus().equals("success")) {
                // Posts getData(), not the body, so status and message are dropped on success.
                CommonUtils.postSuccessEvent(ClientAssignDietPlanDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), dietPlanBO.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietPlanBO.className, AppApplication.appContext, true);
        }
    }
}
