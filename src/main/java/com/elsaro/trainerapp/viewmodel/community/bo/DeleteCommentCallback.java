/*
 * Handles the reply to deleting a comment. On "success" it posts the whole BaseResponseDO, not
 * only getData(), to CommonUtils.postSuccessEvent under BaseResponseDO.class. Other statuses go to
 * CommonUtils.postErrorResponse, and exceptions or failures go to StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCommentCallback implements Callback<BaseResponseDO> {
    public DeleteCommentCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            // Also reached when body() is null for a non-2xx reply, since the first access above
            // throws.
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
    }
}
