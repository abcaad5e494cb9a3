/*
 * Reports the result of a generic workout request through CommonUtils, tagged with the
 * contextClassName of the TrainerWorkoutBo. A "success" status passes the whole BaseResponseDO to
 * postSuccessEvent. All other outcomes go to postApiErrorForClassWithContext. Any other status
 * passes the status string as the message, and transport failures or exceptions pass their
 * localized message.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleResponseCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo workoutListener;

    public SimpleResponseCallback(TrainerWorkoutBo workoutListener) {
        this.workoutListener = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(
                t.getLocalizedMessage(),
                workoutListener.contextClassName,
                AppApplication.appContext, true
        );
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Nothing is logged first, so this is where a null body from a non-2xx reply, or a
            // null status, throws and falls to the catch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(
                        response.body().getStatus(),
                        workoutListener.contextClassName,
                        AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(),
                    workoutListener.contextClassName,
                    AppApplication.appContext, true
            );
        }
    }
}
