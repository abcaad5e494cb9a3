/*
 * Reports the result of the custom exercise list request as app-wide events instead of calling a
 * listener. When the status is "success", the response data is posted as a success event keyed by
 * CustomExerciseListDO. Any other status, an exception while reading the body, or a network
 * failure that was not a cancellation is posted as an API error. That error is tagged with the
 * owner's contextClassName and the application context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomExerciseListCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo owner;

    public CustomExerciseListCallback(TrainerWorkoutBo owner) {this.owner = owner;}

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for non-2xx responses, so the dereferences below throw; the
        // catch sends that case down the same error path.
        try {
            AppLog.logError("CustomExerciseList " + response.body().getData());
            // The status check is exact and case-sensitive, so "Success" goes to the error branch.
            // A null status throws and is caught below.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CustomExerciseListDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), owner.contextClassName,
                        com.elsaro.trainerapp.application.AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), owner.contextClassName,
                    com.elsaro.trainerapp.application.AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged, so cancelling a pending request never shows an error to
        // the user.
        if (call.isCanceled()) {
            AppLog.logError("Show Custom Exercise request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), owner.contextClassName,
                    com.elsaro.trainerapp.application.AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }
    }
}
