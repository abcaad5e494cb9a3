/*
 * Handles the reply to sending a friend request. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under FriendRequestDO, and other statuses go to
 * CommonUtils.postErrorResponse. Exceptions during handling and transport failures are reported
 * through StringOps with the static CommunityRepository.context.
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

public class SendRequestCallback implements Callback<BaseResponseDO> {
    public SendRequestCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Data SendRequest " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(FriendRequestDO.class, response.body().getData());
            } else {
                // Any status other than exactly "success" takes this branch, and the full body,
                // not only getData(), is handed over.
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
    }
}
