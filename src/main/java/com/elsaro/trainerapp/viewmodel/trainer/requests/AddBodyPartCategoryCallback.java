/*
 * Turns the result of an add-body-part-category request into events: a "success" status posts the
 * returned data under AddCustomOptionDO, and any other status or any exception posts an error
 * tagged with the listener's contextClassName.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is callback regarding the response of add new body part category
 */
public class AddBodyPartCategoryCallback implements Callback<BaseResponseDO> {


    /**
     * Only its contextClassName is read, to label error reports; the Android context comes from
     * the static WorkoutListener.appContext instead.
     */
    public final WorkoutListener workoutOptionBO;

    public AddBodyPartCategoryCallback(WorkoutListener workoutOptionBO) {
        this.workoutOptionBO = workoutOptionBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Runs when no HTTP response arrived at all; only the throwable's message is passed on.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Retrofit leaves body() null for non-2xx replies, so this first access throws and the
            // catch block below reports it.
            AppLog.logError("Add BodyPart Category " + response.body().getData());
            // The match is exact and case-sensitive: "Success" takes the error branch.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(AddCustomOptionDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
        }
    }
}
