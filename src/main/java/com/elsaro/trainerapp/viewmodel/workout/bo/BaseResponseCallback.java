/*
 * Handles a Retrofit reply whose success payload is the whole BaseResponseDO rather than its data
 * field. The body is logged first. A "success" status is then posted as success. Any other status,
 * a transport failure or an exception is posted as an error tagged with the repository's className
 * and the application context.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public BaseResponseCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClassWithContext(reason, viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // The comparison is exact and case-sensitive, and a null status throws here and lands
            // in the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
