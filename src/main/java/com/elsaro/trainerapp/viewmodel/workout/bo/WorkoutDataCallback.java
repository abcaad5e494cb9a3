package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that posts the data payload of a workout response as a BaseWorkoutDO success
 * event.
 */
public class WorkoutDataCallback implements Callback<BaseResponseDO> {


    public final WorkoutRepository repository;

    public WorkoutDataCallback(WorkoutRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        /**
         * Get called when some error occurred and the final output is the failure
         */
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), repository.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        /**
         * This function is triggered when we receive a response from a web service.
         * We are parsing the receive data and identify the error or success.
         */

        try {

            // Only the exact lowercase "success" counts; any other status, including a different
            // case, goes to the error branch.
            if (response.body().getStatus().equals("success")) {
                // The event is keyed by BaseWorkoutDO.class while the posted object is whatever
                // getData() returns; listeners must expect that.
                CommonUtils.postSuccessEvent(BaseWorkoutDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), repository.className, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            // Catches the null body on non-2xx replies, a null status, and failures thrown by the
            // event posting itself.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), repository.className, AppApplication.appContext, true);
        }

    }
}
