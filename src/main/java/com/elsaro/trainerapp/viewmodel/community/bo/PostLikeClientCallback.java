/*
 * Handles the reply to a request for the clients who liked a post. A "success" reply has its data
 * passed to CommonUtils.postSuccessEvent under CommunityClientListDO, and other statuses go to
 * CommonUtils.postErrorResponse. A cancelled call is only logged, and other failures are reported
 * through StringOps.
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

public class PostLikeClientCallback implements Callback<BaseResponseDO> {
    public PostLikeClientCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Data ClientList " + response.body().getData());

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
        // isCanceled is true when the app cancelled this call, so that case is only logged.
        // Genuine network errors are reported with their Throwable.
        if (call.isCanceled()) {
            AppLog.logError("Like List Post Cancel");
        } else {
            StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
        }
    }
}
