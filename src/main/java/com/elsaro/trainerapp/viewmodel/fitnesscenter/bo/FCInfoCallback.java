/*
 * Handles the fitness-centre info reply: on "success" the data is posted as an FCInfoDO event, and
 * otherwise the body, or an exception or failure message, is posted as an error tagged with the
 * context's class name. Every error path hands the context and the showErrorDialog flag chosen at
 * construction to the WithContext helpers.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.elsaro.trainerapp.model.fitnesscenter.FCInfoDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCInfoCallback implements Callback<BaseResponseDO> {

    /**
     * Fixed for each call; the same value goes to all three error paths.
     */
    public final boolean showErrorDialog;

    public final FitnessCenterRepository manager;

    public FCInfoCallback(FitnessCenterRepository manager, boolean isShowDialog){
        this.manager = manager;
        this.showErrorDialog = isShowDialog;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(FCInfoDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), manager.appContext.getClass().getName(), manager.appContext, showErrorDialog);
            }
        }catch (Exception ex){
            // Logs the raw Response rather than the body, since the body may be the null that
            // caused the exception.
            AppLog.logError("In catch block error");
            AppLog.logError(response.toString());
            CommonUtils.postApiErrorForClassWithContext(ex.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, showErrorDialog);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, showErrorDialog);
    }
}
