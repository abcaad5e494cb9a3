/*
 * Handles the notifications reply. On a "success" status, the data goes with NotificationsDO.class
 * to CommonUtils.postSuccessEvent. A non-success status goes to postErrorResponse, tagged with the
 * class name of ProfileRepository.appContext. Both exceptions and transport failures go to
 * StringOps.reportErrorWithClassName.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.trainer.NotificationsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<BaseResponseDO> {

    public NotificationsCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(NotificationsDO.class,response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), ProfileRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            // Unlike the other callbacks that use postErrorResponse, a thrown exception here goes
            // through StringOps with the context, the same route as onFailure.
            StringOps.reportErrorWithClassName(ProfileRepository.appContext,e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
       StringOps.reportErrorWithClassName(ProfileRepository.appContext,t.getLocalizedMessage());
    }
}
