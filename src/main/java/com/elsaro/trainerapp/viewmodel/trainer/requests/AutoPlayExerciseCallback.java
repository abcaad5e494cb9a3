/*
 * Handles the auto-play-exercise reply for a TrainerWorkoutBo purely through its listener. A
 * "success" status hands a JSON-copied body to onDeleted. A refused reply, an exception or a
 * transport failure calls onError with "Auto Play Exercise".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoPlayExerciseCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is dereferenced unchecked on every path, so it must be set before this callback
     * is used.
     */
    public final TrainerWorkoutBo viewModel;

    public AutoPlayExerciseCallback(TrainerWorkoutBo viewModelPLan) {
        viewModel = viewModelPLan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Auto Play Exercise " + response.body());

            if (response.body().getStatus().equals("success")) {

                Gson mGson = new Gson();
                BaseResponseDO brdo = mGson.fromJson(mGson.toJson(response.body()), BaseResponseDO.class);
                // Success is reported through onDeleted with the copy, not with the original body.
                viewModel.listener.onDeleted(brdo);


            } else {
                viewModel.listener.onError("Auto Play Exercise");

            }

        } catch (Exception e) {
            viewModel.listener.onError("Auto Play Exercise");

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        viewModel.listener.onError("Auto Play Exercise");

    }
}
