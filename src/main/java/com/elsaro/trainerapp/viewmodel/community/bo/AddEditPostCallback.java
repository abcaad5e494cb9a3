/*
 * Handles the reply to adding or editing a community post. On status "success" the data goes to
 * CommonUtils.postSuccessEvent, typed as CommunityPostListDO.AllPost. Any other status goes to
 * CommonUtils.postErrorResponse with the class name of CommunityRepository.context. Exceptions and
 * network failures are reported through StringOps.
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

public class AddEditPostCallback implements Callback<BaseResponseDO> {
    public AddEditPostCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // For a non-2xx reply Retrofit leaves body() null, so this line throws and the catch
            // block reports the exception. The error branch only sees bodies that were parsed.
            AppLog.logError("post add:// " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());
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
