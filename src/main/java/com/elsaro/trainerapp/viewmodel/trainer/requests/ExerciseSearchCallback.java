/*
 * Handles the exercise-search result on two channels at once. One is the CommonUtils calls tagged
 * with contextClassName. The other is the optional listener on the TrainerWorkoutBo, which is
 * null-checked before every use. A success passes the data payload to postSuccessEvent and also
 * gives the listener a typed BodyPartCategoryExerciseListDO. A failure reports through CommonUtils
 * and calls onError with "Search".
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseSearchCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo workoutListener;

    public ExerciseSearchCallback(TrainerWorkoutBo workoutListener) {
        this.workoutListener = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Retrofit delivers cancel() through onFailure, so this check stops a cancelled search
        // from being reported as an error. A cancelled call is only logged: neither the listener
        // nor CommonUtils hears about it.
        if(call.isCanceled()){
            AppLog.logError("Search exercise Api call cancel");
        }
        else{
            if(workoutListener.listener != null){
                workoutListener.listener.onError("Search");
            }
            CommonUtils.postApiErrorForClassWithContext(
                    t.getLocalizedMessage(), workoutListener.contextClassName,
                    AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());
        }


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // String.valueOf keeps this log line from throwing on a null body, so the null body
            // throws at the status check below instead.
            AppLog.logError("Data " + String.valueOf(response.body()));
            if (response.body().getStatus().equals("success")) {
                // postSuccessEvent runs before the listener conversion. If the Gson conversion
                // below throws, the catch still reports an error and calls onError, after the
                // success event has already been passed on.
                CommonUtils.postSuccessEvent(BodyPartCategoryExerciseListDO.class, response.body().getData());
                if(workoutListener.listener != null){
                    Gson gson = new Gson();
                    // Map the untyped data payload onto the typed model
                    BodyPartCategoryExerciseListDO bpceldo = gson.fromJson(gson.toJson(
                            response.body().getData()), BodyPartCategoryExerciseListDO.class);
                    workoutListener.listener.onBodyPartCategoryExercises(bpceldo);
                }
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(),
                        workoutListener.contextClassName,
                        AppApplication.appContext, true);
                if(workoutListener.listener != null){
                    workoutListener.listener.onError("Search");
                }
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(
                    e.getLocalizedMessage(), workoutListener.contextClassName,
                    AppApplication.appContext, true);
            if(workoutListener.listener != null){
                workoutListener.listener.onError("Search");
            }
        }
    }
}
