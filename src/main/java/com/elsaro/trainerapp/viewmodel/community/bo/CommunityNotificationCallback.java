/*
 * Handles the reply to a community notification list request. A "success" reply has its data
 * passed to CommonUtils.postSuccessEvent under CommunityNotificationDO. Any other status goes to
 * CommonUtils.postErrorResponse, and exceptions or failures go to StringOps with
 * CommunityRepository.context.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.CommunityNotificationDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityNotificationCallback implements Callback<BaseResponseDO> {
    public CommunityNotificationCallback(CommunityRepository communityRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());

            // Only the exact string "success" takes this branch. Any other value, including a
            // differently cased one, counts as an error.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityNotificationDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network errors and cancellations both arrive here and are reported the same way, with
        // the Throwable passed along.
        StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
    }
}
