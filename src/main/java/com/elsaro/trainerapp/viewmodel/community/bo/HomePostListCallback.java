/*
 * Handles the reply to the home feed post list request. A "success" reply has its data passed to
 * CommonUtils.postSuccessEvent under CommunityPostListDO, and any other status goes to
 * CommonUtils.postErrorResponse. Exceptions or network failures go to StringOps with the static
 * CommunityRepository.context.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePostListCallback implements Callback<BaseResponseDO> {
    public HomePostListCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Data Home " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityPostListDO.class, response.body().getData());
            } else {
                // The error handler receives the full body and the class name of the current
                // CommunityRepository.context, not this callback's name.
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
