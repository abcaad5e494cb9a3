/*
 * Handles a Retrofit reply using the static WorkoutRepository.appContext for error reporting. A
 * "success" status posts the whole BaseResponseDO. Another status posts the body as an error
 * tagged with the context's runtime class name, and an exception is posted with its message alone.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaggedResponseCallback implements Callback<BaseResponseDO> {

    public TaggedResponseCallback(WorkoutRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        // Transport failures go to StringOps.reportErrorWithClassName with the context and the
        // reason, rather than through CommonUtils.
        StringOps.reportErrorWithClassName(WorkoutRepository.appContext, reason);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponse(response.body(), WorkoutRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            CommonUtils.postApiError(e.getLocalizedMessage());
        }
    }
}
