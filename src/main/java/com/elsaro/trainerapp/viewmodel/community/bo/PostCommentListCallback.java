/*
 * Handles the reply to a request for a post's comments. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under PostCommentsListDO, and other statuses go to
 * CommonUtils.postErrorResponse. Exceptions during handling and transport failures are reported
 * through StringOps with CommunityRepository.context.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentListCallback implements Callback<BaseResponseDO> {
    public PostCommentListCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The whole body is logged before the status check. A null body from a non-2xx reply
            // throws here and is reported by the catch block.
            AppLog.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PostCommentsListDO.class, response.body().getData());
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
