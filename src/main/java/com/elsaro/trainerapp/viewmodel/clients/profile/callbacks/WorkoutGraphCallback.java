/*
 * Handles the exercise graph reply and reports only to the repository's listener. On a "success"
 * status, the data is converted to WorkoutVolumeGraphDO and passed to onWorkoutVolumeLoaded. A
 * non-success status, an exception or a transport failure calls onError with "exercise-graph/".
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutGraphCallback implements Callback<BaseResponseDO> {

    public final ProfileRepository viewModel;

    public WorkoutGraphCallback(ProfileRepository profileRepository) {
        viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logged at debug level, unlike the error-level logs in the other callbacks. A null
            // body throws here and leads to onError.
            AppLog.logDebug("Workout Graph " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson round trip turns the data into a typed WorkoutVolumeGraphDO. A shape
                // mismatch throws and lands in the catch.
                WorkoutVolumeGraphDO data = gson.fromJson(gson.toJson(response.body().getData()),WorkoutVolumeGraphDO.class);
                viewModel.listener.onWorkoutVolumeLoaded(data);
            } else {
                viewModel.listener.onError("exercise-graph/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("exercise-graph/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("exercise-graph/");
    }
}
