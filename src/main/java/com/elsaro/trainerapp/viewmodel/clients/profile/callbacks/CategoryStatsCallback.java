/*
 * Handles the category-wise stats reply. It logs the data, then on a "success" status hands it to
 * CommonUtils.postSuccessEvent with DetailedStatsDO.class. Other statuses, exceptions and
 * transport failures go to CommonUtils error helpers tagged with the runtime class name of
 * ProfileRepository.appContext. DetailedStatsCallback and WorkoutStatsCallback handle replies the
 * same way and post the same DetailedStatsDO class.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryStatsCallback implements Callback<BaseResponseDO> {

    public CategoryStatsCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log line reads the body before the status check, so a null body throws here and
            // reaches the catch.
            AppLog.logError("Category Wise Stats " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(DetailedStatsDO.class,response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ProfileRepository.appContext.getClass().getName(), ProfileRepository.appContext,true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
    }
}
