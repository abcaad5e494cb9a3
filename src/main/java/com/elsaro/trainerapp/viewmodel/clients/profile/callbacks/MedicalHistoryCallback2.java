/*
 * Turns the result of a medical history request into app-wide events. A "success" status posts the
 * response data as a MedicalHistoryDO success event, any other status posts an error response, and
 * an exception becomes an API error. Error reporting reads the static
 * ProfileRepository.appContext, so a ProfileRepository must be constructed before any response
 * arrives.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryCallback2 implements Callback<BaseResponseDO> {
    public MedicalHistoryCallback2(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body, which Retrofit gives for non-2xx responses, throws here and ends in the
            // catch below as an API error.
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(MedicalHistoryDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), ProfileRepository.appContext.getClass().getName());
            }
        } catch (Exception e){
            CommonUtils.postApiError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(ProfileRepository.appContext, t.getLocalizedMessage());
    }
}
