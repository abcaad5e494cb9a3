/*
 * Reports the outcome of an asynchronous Retrofit call. A "success" status posts the whole
 * BaseResponseDO. Anything else becomes an error post tagged with the repository's className and
 * the application context: a transport failure, another status, or an exception while reading the
 * body.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSetCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public AddSetCallback(WorkoutRepository viewModel) {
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
            // Retrofit leaves body() null for non-2xx replies, so this first dereference throws
            // and the catch reports the exception message instead.
            AppLog.logDebug("Add Set "+response.body().toString());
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
