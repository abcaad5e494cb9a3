/*
 * Handles the detailed stats reply. It logs the data, then on a "success" status passes it with
 * DetailedStatsDO.class to CommonUtils.postSuccessEvent. A non-success body, a thrown exception or
 * a transport failure goes to the matching CommonUtils error helper. Each error helper gets
 * ProfileRepository.appContext together with that context's runtime class name as its tag.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailedStatsCallback implements Callback<BaseResponseDO> {

    public DetailedStatsCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is read for logging before the status is checked, so a null body throws
            // here and the catch below reports it.
            AppLog.logError("Detailed Stats " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DetailedStatsDO.class,response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ProfileRepository.appContext.getClass().getName(), ProfileRepository.appContext,true);
            }
        } catch (Exception e) {
            // Only the exception's localized message is passed on. That message can be null for
            // exceptions created without one.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
    }
}
