/*
 * Handles a reply and posts the whole body with BaseResponseDO.class on a "success" status. Other
 * statuses go to postErrorResponse, tagged with the runtime class name of
 * ProfileRepository.appContext. An exception's message goes to postApiError, and a transport
 * failure goes to StringOps.reportErrorWithClassName, which receives the context itself.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericLoggingCallbackAlt implements Callback<BaseResponseDO> {

    public GenericLoggingCallbackAlt(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Status matching is exact. A null body or status throws and is handled by the catch,
            // not by the postErrorResponse branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                CommonUtils.postErrorResponse(response.body(), ProfileRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            CommonUtils.postApiError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(ProfileRepository.appContext,t.getLocalizedMessage());
    }
}
