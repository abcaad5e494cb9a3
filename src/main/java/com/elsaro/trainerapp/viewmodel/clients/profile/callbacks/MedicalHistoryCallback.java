/*
 * Handles the medical history reply, whose data is a list. On a "success" status, postArrayEvent
 * receives the generic type List<MedicalHistoryListDO> and the data. Error handling matches
 * GenericLoggingCallback: postErrorResponse for a non-success status, postApiError for exceptions,
 * and StringOps for transport failures.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryCallback implements Callback<BaseResponseDO> {

    public MedicalHistoryCallback(ProfileRepository profileRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {

                // A TypeToken subclass is needed because the element type of List is erased at
                // runtime, so a class literal could not describe List<MedicalHistoryListDO>.
                CommonUtils.postArrayEvent(new MedicalHistoryTypeToken(this).getType(),response.body().getData());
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
