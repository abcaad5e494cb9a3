/*
 * Handles a Retrofit reply for a sponsored feed. A "success" status posts the data under the
 * SponsoredFeedDO class token. Other outcomes post errors carrying only the repository's
 * className, without a context argument.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsoredFeedCallback implements Callback<BaseResponseDO> {
    public final WorkoutRepository viewModel;

    public SponsoredFeedCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClass(reason, viewModel.className);
        // Only the transport-failure path logs its reason; exceptions caught in onResponse are
        // posted without logging.
        AppLog.logError(reason);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws here, before the status check.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(SponsoredFeedDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), viewModel.className);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClass(e.getLocalizedMessage(), viewModel.className);
        }
    }
}
