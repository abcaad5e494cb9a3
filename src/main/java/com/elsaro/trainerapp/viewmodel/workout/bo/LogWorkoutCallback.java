package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for logWO: turns the server's status into a success event or an error event
 * tagged with the repository's class name.
 */
public class LogWorkoutCallback implements Callback<BaseResponseDO> {


    public final WorkoutRepository repository;

    public LogWorkoutCallback(WorkoutRepository repository) {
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

            // A null body (for example on an HTTP error) or a null status throws here and is
            // reported through the catch below.
            if (response.body().getStatus().equals("success")) {
                // Posts the whole response, not getData(), so listeners subscribe to
                // BaseResponseDO.
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), repository.className, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            // Any exception while reading the body ends as the same API error event that onFailure
            // posts.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), repository.className, AppApplication.appContext, true);
        }

    }
}
