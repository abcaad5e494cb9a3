/*
 * Feeds a Retrofit reply into the posting helpers. A "success" status posts the data under the
 * FitnessTabDO class token. Every failure path posts an error tagged with the repository's
 * className and the application context, whether it is a transport error, another status or an
 * exception.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.FitnessTabDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessTabCallback implements Callback<BaseResponseDO> {

    /**
     * Only className is taken from this repository reference.
     */
    public final WorkoutRepository viewModel;

    public FitnessTabCallback(WorkoutRepository viewModel) {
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
            // Logging the data dereferences the body, so a null body from a non-2xx reply throws
            // here and is reported by the catch.
            AppLog.logError("FitnessHOme Page "+response.body().getData() );
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(FitnessTabDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
