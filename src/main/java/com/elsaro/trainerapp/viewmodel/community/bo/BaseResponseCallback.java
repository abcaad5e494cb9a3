/*
 * Handles responses that carry no model. A "success" status posts the whole BaseResponseDO as a
 * success event. Any other status posts it as an error response tagged with the context's class
 * name, and network failures are reported through StringOps.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public BaseResponseCallback(CommunityRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, which Retrofit returns for non-2xx replies, throws here and falls to the
        // catch, which reports the message instead; a null status does the same.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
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
