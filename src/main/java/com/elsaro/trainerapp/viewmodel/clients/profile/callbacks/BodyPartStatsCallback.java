/*
 * Handles the body-part stats reply through CommonUtils rather than a listener. On a "success"
 * status, the data goes to postSuccessEvent with BodyPartStatsDO.class. Other statuses, exceptions
 * and transport failures go to the error helpers, tagged with the runtime class name of
 * ProfileRepository's static appContext.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.model.clients.profile.BodyPartStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartStatsCallback implements Callback<BaseResponseDO> {

    /**
     * Keeps no reference to the repository. Every handler reads the static
     * ProfileRepository.appContext instead, so it must be non-null when a reply arrives.
     */
    public BodyPartStatsCallback(ProfileRepository profileRepository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The comparison is exact and case-sensitive, so "Success" takes the error branch. A
            // null body or status throws, and the catch reports the exception's message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BodyPartStatsDO.class,response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ProfileRepository.appContext.getClass().getName(), ProfileRepository.appContext,true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),ProfileRepository.appContext.getClass().getName(),ProfileRepository.appContext,true);
    }
}
