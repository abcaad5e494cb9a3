/*
 * Shared reply handler for TrainerBO requests that need only the status. A success status posts
 * the whole body as a BaseResponseDO success event. A non-success reply passes the body to
 * postErrorResponseWithContext. A network failure or an exception posts an API error. Every event
 * carries the TrainerBO's activityName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerBaseCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public TrainerBaseCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), this.trainerBo.activityName, AppApplication.appContext,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status ends in the catch branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),this.trainerBo.activityName,AppApplication.appContext,true);
            }
        }
        catch (Exception exception){
            CommonUtils.postApiErrorForClassWithContext(exception.getLocalizedMessage(),this.trainerBo.activityName,AppApplication.appContext,true);

        }
    }
}
