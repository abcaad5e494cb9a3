/*
 * Handles the trainer profile reply: on "success" the data is posted as a TrainerProfileDO success
 * event, and otherwise the body is posted as an error. Exceptions while reading the body are
 * logged with the raw Response and then reported to StringOps with the repository's context, the
 * same way network failures are.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerProfileCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public TrainerProfileCallback(FitnessCenterRepository manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging comes before the status check, so a null body on an HTTP error throws here
            // and is handled by the catch block.
            AppLog.logError("Trainer Profile "+ response.body().toString());
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(TrainerProfileDO.class, response.body().getData());
            } else {
                // Errors use the class name of the context of the repository that made the call.
                CommonUtils.postErrorResponse(response.body(), manager.appContext.getClass().getName());
            }
        }catch (Exception ex){
            // The raw Response is logged because the body may be null, and the Response still
            // carries the HTTP status.
            AppLog.logError("In catch block error");
            AppLog.logError(response.toString());
            StringOps.reportErrorWithClassName(manager.appContext, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(manager.appContext, t.getLocalizedMessage());
    }
}
