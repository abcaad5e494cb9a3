/*
 * Handles the testimonial list reply for a TrainerBO and tags every event with its activityName. A
 * success status posts the reply data as a TrainerTesimonialDO success event. A non-success reply
 * goes to postErrorResponseWithContext with the whole body. A network failure or an exception
 * posts an API error carrying the throwable's message.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestimonialListCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public TestimonialListCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.trainerBo.activityName, AppApplication.appContext,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Transformation List " + response.body().getData());
            // A null body, as in a non-2xx reply, or a null status throws before this check
            // completes, so the catch treats it like a network error.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(TrainerTesimonialDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),this.trainerBo.activityName,AppApplication.appContext,true);
            }
        }
        catch (Exception exception){
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(),this.trainerBo.activityName,AppApplication.appContext,true);

        }
    }
}
