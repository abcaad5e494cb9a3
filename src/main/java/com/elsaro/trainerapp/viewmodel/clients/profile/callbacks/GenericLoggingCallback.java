/*
 * Handles a reply and posts the whole body with BaseResponseDO.class on a "success" status. Any
 * other status goes to postErrorResponse, tagged with the class name of
 * ProfileRepository.appContext. An exception from reading the reply sends its message to
 * postApiError, and a transport failure goes to StringOps.reportErrorWithClassName.
 * ErrorLogCallback and GenericLoggingCallbackAlt handle replies the same way.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericLoggingCallback implements Callback<BaseResponseDO> {

    public GenericLoggingCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here and takes the postApiError route, not
            // postErrorResponse.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                CommonUtils.postErrorResponse(response.body(), ProfileRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            // The exception's localized message is the only detail passed on.
            CommonUtils.postApiError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(ProfileRepository.appContext,t.getLocalizedMessage());
    }
}
