/*
 * Handles a reply whose body is posted whole. On a "success" status, the body goes to
 * postSuccessEvent with BaseResponseDO.class. Any other status goes to postErrorResponse, tagged
 * with the class name of ProfileRepository.appContext. An exception sends its message to
 * postApiError, and a transport failure goes to StringOps.reportErrorWithClassName with that
 * context.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorLogCallback implements Callback<BaseResponseDO> {

    public ErrorLogCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The full body is posted instead of getData, so receivers get status and data
                // together.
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
        // A transport failure goes through StringOps with the context, not through the CommonUtils
        // helpers used in onResponse.
        StringOps.reportErrorWithClassName(ProfileRepository.appContext,t.getLocalizedMessage());
    }
}
