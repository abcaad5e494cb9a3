/*
 * Handles the reply listing fitness-centre services: on "success" the data is posted as an array
 * event typed List<FitnessCenterServiceDO> through FitnessCenterServiceTypeToken, and otherwise
 * the body is posted as an error with the context. Body-reading exceptions and network failures go
 * through postApiErrorForClassWithContext, and all three error paths pass true as the flag.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessCenterServiceCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public FitnessCenterServiceCallback(FitnessCenterRepository manager){
        this.manager = manager;

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log reads the body before the status check, so a null body throws here and
            // reaches the catch block.
            AppLog.logError("FitnessCenter Service "+ response.body().getData());
            if (response.body().getStatus().equals("success")){
                FitnessCenterServiceTypeToken fc = new FitnessCenterServiceTypeToken(this);
                CommonUtils.postArrayEvent(fc.getType(), response.body().getData());
            } else {
                // Unlike FCInfoCallback, which takes its flag from the caller, this callback
                // passes true every time.
                CommonUtils.postErrorResponseWithContext(response.body(), manager.appContext.getClass().getName(), manager.appContext, true);
            }
        }catch (Exception ex){
            CommonUtils.postApiErrorForClassWithContext(ex.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, true);
    }
}
