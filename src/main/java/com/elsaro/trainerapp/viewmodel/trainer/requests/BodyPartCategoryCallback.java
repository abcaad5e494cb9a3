/*
 * Reports the body-part category request's outcome as events, not listener calls. A success status
 * posts the reply data as a BodyPartCategoryListDO success event. Any other status, a network
 * failure or an exception posts an error event tagged with the controller's contextClassName and
 * the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartCategoryCallback implements Callback<BaseResponseDO> {
    public final TrainerWorkoutBo controller;

    public BodyPartCategoryCallback(TrainerWorkoutBo controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The throwable's localized message becomes the error text and may be null.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.controller.contextClassName, AppApplication.appContext,true);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, which Retrofit gives for non-2xx replies, or a null status throws here, and
        // the catch reports it as an API error.
        try {
            AppLog.logError("Data1 " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BodyPartCategoryListDO.class, response.body().getData());
            } else {
                // A non-success reply passes the whole body, not just a message string, so the
                // error poster can read the body's own fields.
                CommonUtils.postErrorResponseWithContext(response.body(),this.controller.contextClassName,AppApplication.appContext,true);
            }
        }
        catch (Exception exception){
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(),this.controller.contextClassName,AppApplication.appContext,true);

        }
    }
}
