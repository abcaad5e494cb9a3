/*
 * Handles a payment status reply: on "success" the data is posted as a PaymentStatusDO success
 * event, and any other status posts the body as an error. Exceptions and network failures are
 * reported to StringOps with the repository's context.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.fitnesscenter.PaymentStatusDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public PaymentStatusCallback(FitnessCenterRepository manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")){
                // Calls toString on the data, so a null data field throws here before the success
                // event is posted and the catch block runs.
                AppLog.logError("Jordan: "+response.body().getData().toString());
                CommonUtils.postSuccessEvent(PaymentStatusDO.class, response.body().getData());
            } else {
                // The error is tagged with the class name of the context of the repository that
                // made the call.
                CommonUtils.postErrorResponse(response.body(), manager.appContext.getClass().getName());
            }
        }catch (Exception ex){
            StringOps.reportErrorWithClassName(manager.appContext, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(manager.appContext, t.getLocalizedMessage());
    }
}
