/*
 * Handles the customer stats reply. The whole body is logged first. On a "success" status, the
 * data is passed with CustomerStatsDO.class to CommonUtils.postSuccessEvent. A non-success body
 * goes to postErrorResponseWithContext, and an exception or transport failure sends only its
 * localized message to postApiErrorForClassWithContext. Every error path is tagged with
 * ProfileRepository.appContext and its runtime class name.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.model.clients.profile.CustomerStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerStatsCallback implements Callback<BaseResponseDO> {

    public CustomerStatsCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Calling toString on a null body throws before the status is checked, so that case
            // lands in the catch and is reported by its exception message.
            AppLog.logError("Stats Response " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CustomerStatsDO.class,response.body().getData());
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
