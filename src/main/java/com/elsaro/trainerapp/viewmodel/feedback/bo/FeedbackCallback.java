/*
 * Handles the reply to a feedback request: a body whose status is "success" is posted as a
 * BaseResponseDO success event, and any other status is posted as an error response tagged with
 * the class name of FeedbackManager's static context. Exceptions while reading the body, and
 * transport failures, go to StringOps with that same context, so a FeedbackManager must have been
 * constructed before the reply arrives.
 */
package com.elsaro.trainerapp.viewmodel.feedback.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<BaseResponseDO> {

    public FeedbackCallback(FeedbackManager manager){
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for a non-2xx reply, so the first dereference throws and
        // control lands in the catch block.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponse(response.body(), FeedbackManager.appContext.getClass().getName());
            }
        }catch (Exception ex){
            StringOps.reportErrorWithClassName(FeedbackManager.appContext, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorAndLog(FeedbackManager.appContext, t.getLocalizedMessage(), t);
    }
}
