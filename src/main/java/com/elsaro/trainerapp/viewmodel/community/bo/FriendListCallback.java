/*
 * Handles the reply to a friend list request. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under GymClientListDO. Other statuses go to
 * CommonUtils.postErrorResponse with the class name of CommunityRepository.context. Cancelled
 * calls are only logged, and other failures go to StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.GymClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendListCallback implements Callback<BaseResponseDO> {
    public FriendListCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs getData() rather than the whole body. A null body still throws here and goes to
            // the catch block.
            AppLog.logError("Friend List " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(GymClientListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        if (call.isCanceled()) {
            AppLog.logError("Friend List request was cancelled");
        } else {
            StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
        }
    }
}
