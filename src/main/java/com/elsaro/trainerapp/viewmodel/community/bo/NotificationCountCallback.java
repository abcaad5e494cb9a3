/*
 * Handles the reply to a community notification count request. A "success" reply has its data
 * passed to CommonUtils.postSuccessEvent under CommunityNotificationCountDO, and any other status
 * goes to CommonUtils.postErrorResponse. Exceptions or failures go to StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.CommunityNotificationCountDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountCallback implements Callback<BaseResponseDO> {
    public NotificationCountCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Notification Count " + response.body().toString());

            // A null status throws here and is handled by the catch block rather than the error
            // branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityNotificationCountDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures, cancellation included, go to StringOps.reportErrorWithClassName with
        // only the message. The Throwable itself is not passed on.
        StringOps.reportErrorWithClassName(CommunityRepository.context, t.getLocalizedMessage());
    }
}
