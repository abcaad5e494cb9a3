/*
 * Handles the reply to a request that adds a comment to a community post. A reply whose status is
 * "success" has its data passed to CommonUtils.postSuccessEvent under AddPostCommentDO, and any
 * other status goes to CommonUtils.postErrorResponse. Exceptions and transport failures are passed
 * to StringOps together with the static CommunityRepository.context.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.AddPostCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentCallback implements Callback<BaseResponseDO> {
    public AddCommentCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());

            // The status must equal "success" exactly, case included. A null status throws here
            // and is handled by the catch block below.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AddPostCommentDO.class, response.body().getData());
            } else {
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
