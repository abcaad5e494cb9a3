/*
 * Handles the workout stats reply. The data is logged, then a "success" status passes it with
 * DetailedStatsDO.class to CommonUtils.postSuccessEvent. A non-success body goes to
 * postErrorResponseWithContext, and exceptions or transport failures go to
 * postApiErrorForClassWithContext. Both are given ProfileRepository.appContext and its runtime
 * class name, so that static context must be set before replies arrive.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutStatsCallback implements Callback<BaseResponseDO> {

    public WorkoutStatsCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Reading getData for the log throws on a null body before the status check, so that
            // case is reported from the catch.
            AppLog.logError("WO Stats " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DetailedStatsDO.class,response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ProfileRepository.appContext.getClass().getName(), ProfileRepository.appContext,true);
            }
        } catch (Exception e) {
            // Only the exception's localized message is forwarded, and it may be null for
            // exceptions created without a message.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
    }
}
