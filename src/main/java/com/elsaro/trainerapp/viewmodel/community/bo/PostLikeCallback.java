/*
 * Reports the outcome of a like request. On "success" the data is posted as a PostLikeDO success
 * event, and other statuses are posted as error responses named by the context's class. Exceptions
 * and network failures go to StringOps reporting.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLikeCallback implements Callback<BaseResponseDO> {
    public PostLikeCallback(CommunityRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // The status match is exact and case-sensitive, so anything but "success", for example
            // "Success", takes the error branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PostLikeDO.class, response.body().getData());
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
