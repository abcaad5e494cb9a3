/*
 * Handles the reply to a followers list request. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under CommunityClientListDO, and other statuses go to
 * CommonUtils.postErrorResponse. A cancelled call is only logged, while other transport failures
 * are reported through StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersCallback implements Callback<BaseResponseDO> {
    public FollowersCallback(CommunityRepository communityRepository) {
    }

    @Override

    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityClientListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit sends cancellation through onFailure too. isCanceled separates a call the app
        // cancelled from a real network error, so that only the network error is reported.
        if (call.isCanceled()) {
            AppLog.logError("Follower List Api call cancel");
        } else {
            StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
        }
    }
}
