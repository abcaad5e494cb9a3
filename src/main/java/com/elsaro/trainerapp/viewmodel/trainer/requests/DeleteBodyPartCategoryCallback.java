/*
 * On a "success" status the whole response is posted as a BaseResponseDO event. Other statuses,
 * transport failures and exceptions post errors for workoutOptionBO.contextClassName with
 * WorkoutListener's static context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is callback regarding the response of delete bodypart category
 */
public class DeleteBodyPartCategoryCallback implements Callback<BaseResponseDO> {

    /**
     * Its contextClassName labels each error; the context itself is static on WorkoutListener and
     * not read from this instance.
     */
    public final WorkoutListener workoutOptionBO;

    public DeleteBodyPartCategoryCallback(WorkoutListener workoutOptionBO) {
        this.workoutOptionBO = workoutOptionBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // Logs the data before checking status; a null body, as for non-2xx responses, throws
            // here and goes to the catch.
            AppLog.logError("Delete BodyPart Category " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                // Unlike the add call, the body itself is posted, not its data field.
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), workoutOptionBO.contextClassName, WorkoutListener.appContext, true);
        }
    }
}
