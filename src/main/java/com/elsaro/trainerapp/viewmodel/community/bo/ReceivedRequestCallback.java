/*
 * Handles the reply to a request for received friend requests. A "success" reply has its data
 * passed to CommonUtils.postSuccessEvent under FriendRequestDO, and other statuses go to
 * CommonUtils.postErrorResponse. Exceptions during handling and transport failures are reported
 * through StringOps with CommunityRepository.context.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivedRequestCallback implements Callback<BaseResponseDO> {
    public ReceivedRequestCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Data ReceivedRequest " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(FriendRequestDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            // Catches the null body of a non-2xx reply as well as a null status.
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network errors and cancellations are not told apart here; both are reported with the
        // Throwable.
        StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
    }
}
