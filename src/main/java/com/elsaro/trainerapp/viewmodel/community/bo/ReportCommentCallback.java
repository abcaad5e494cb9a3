/*
 * Handles the reply to reporting a comment. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under ReportCommentDO. Other statuses go to
 * CommonUtils.postErrorResponse along with the class name of CommunityRepository.context.
 * Exceptions and transport failures are reported through StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.ReportCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCommentCallback implements Callback<BaseResponseDO> {
    public ReportCommentCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());

            // Status is compared with "success" exactly, so "Success" or a padded value is treated
            // as an error reply.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ReportCommentDO.class, response.body().getData());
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
