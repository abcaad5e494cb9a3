/*
 * Turns the WeightTimeRound list response into CommonUtils calls tagged with the contextClassName
 * of the TrainerWorkoutBo. A "success" status forwards only the data payload, keyed by
 * WeightTimeRoundListDO. A non-success status is reported by passing the status string itself as
 * the message to postApiErrorForClassWithContext. Transport failures and exceptions pass their
 * localized message there as well.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightTimeRoundCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo workoutListener;

    public WeightTimeRoundCallback(TrainerWorkoutBo workoutListener) {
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
            // The log dereferences body() first, so the null body of a non-2xx reply throws here
            // and the catch reports it with the exception's message.
            AppLog.logError("WeightTimeRound Unit " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(WeightTimeRoundListDO.class, response.body().getData());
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
