/*
 * Handles the add-follow-ups reply by splitting a "success" status on its status_code. Code "400"
 * posts the whole BaseResponseDO, and any other code posts the data as IdResponseDO. A status
 * other than "success" shows a toast with the server message and then posts an error for
 * trainerBO.activityName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFollowUpsCallback implements Callback<BaseResponseDO> {


    /**
     * Source of activityName, the label on every error report this class posts.
     */
    public final TrainerBO trainerBO;

    public AddFollowUpsCallback(TrainerBO trainerBO) {
        this.trainerBO = trainerBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Reports under the same activity name used by onResponse.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), trainerBO.activityName, TrainerBO.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            AppLog.logError("Add FollowUps " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                // A reply can say "success" and still carry code "400"; in that case the full body
                // is posted instead of its data field. A null status_code throws here and is
                // handled by the catch block.
                if (response.body().getStatus_code().equalsIgnoreCase("400")) {
                    CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                } else {
                    CommonUtils.postSuccessEvent(IdResponseDO.class, response.body().getData());
                }
            } else {
                // The toast uses TrainerBO.appContext, while the error post below uses
                // AppApplication.appContext.
                CommonUtils.showErrorToast(TrainerBO.appContext, response.body().getMessage());
                CommonUtils.postErrorResponseWithContext(response.body(), trainerBO.activityName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            // The body may be missing here, e.g. for an HTTP error response
            if (response.body() != null) {
                CommonUtils.showErrorToast(TrainerBO.appContext, response.body().getMessage());
            }
            // Runs after the optional toast, so the error event is posted whether or not a body
            // existed.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), trainerBO.activityName, AppApplication.appContext, true);
        }
    }
}
