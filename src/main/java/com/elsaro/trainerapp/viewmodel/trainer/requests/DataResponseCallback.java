/*
 * Reports the result of a workout request through CommonUtils, keyed by the contextClassName of
 * the WorkoutListener. A "success" status passes the entire BaseResponseDO, not only its data, to
 * postSuccessEvent. Any other status is reported by passing the status string itself as the
 * message to postApiErrorForClassWithContext. Transport failures and exceptions pass their
 * localized message instead.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataResponseCallback implements Callback<BaseResponseDO> {

    public final WorkoutListener workoutListener;

    public DataResponseCallback(WorkoutListener workoutListener) {
        this.workoutListener = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(),
                workoutListener.contextClassName,
                AppApplication.appContext, true
        );
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging the status dereferences body() first, so a null body on a non-2xx reply
            // throws here and is reported from the catch.
            AppLog.logError("Data " + response.body().getStatus());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(
                        response.body().getStatus(),
                        workoutListener.contextClassName,
                        AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(),
                    workoutListener.contextClassName,
                    AppApplication.appContext, true
            );
        }
    }
}
