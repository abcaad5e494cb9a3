/*
 * Sends workout-related API requests through one shared WorkoutInterface and hands each response
 * to a callback built with this repository. Each load method passes CalculatorConstants.authToken
 * and the form content type, reorders its arguments into the interface's parameter order and
 * enqueues the call. The method returns at once, and results arrive later as events that the
 * callback posts. Callbacks read className to tag the errors they report.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import android.annotation.SuppressLint;
import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.workout.interfaces.WorkoutInterface;

import retrofit2.Call;

public class WorkoutRepository {

    /**
     * appContext is static, so every constructor call replaces it for all instances, and the last
     * repository created wins.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Built once when the class loads and shared by every instance, so all requests go through the
     * same Retrofit-generated client.
     */
    public static WorkoutInterface workoutApi = RetrofitClient.getRetrofit().create(WorkoutInterface.class);
    public String className;       //used to get the name of the class

    public WorkoutRepository(Context appContext) {
        WorkoutRepository.appContext = appContext;
        // This is the runtime class name of the given context, such as an activity's fully
        // qualified name, and LogWorkoutCallback passes it with every error it posts.
        this.className = appContext.getClass().getName();
    }

    // region Other Fitness
    public void loadOtherFitnessDetails(String categoryId, String checkedInId, String customerId) {
        Call<BaseResponseDO> call = workoutApi.getOFDetails(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", customerId, categoryId, checkedInId);

        call.enqueue(new OtherFitnessWodCallback(this));
    }
    // endregion

    //region others

    public void loadSponsoredFeeds(String screenName, String customerId) {
        Call<BaseResponseDO> call = workoutApi.getSponsoredFeeds(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerId, screenName);

        call.enqueue(new SponsoredFeedCallback(this));
    }

    // endregion

    // region log workouts

    public void loadWorkoutLog(String checkInId, String exerciseId, String customerId) {
        Call<BaseResponseDO> call = workoutApi.getWOLogDetails(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", customerId, exerciseId, checkInId);

        call.enqueue(new ExercisesLogCallback(this));
    }


    public void logWorkout(String checkInId, String bodyPartId, String categoryId, String customerId) {
        Call<BaseResponseDO> call = workoutApi.logWO(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", customerId, checkInId, bodyPartId, categoryId);

        call.enqueue(new LogWorkoutCallback(this));
    }

    public void deleteSetRecord(String recordId, String customerId) {
        Call<BaseResponseDO> call = workoutApi.deleteSet(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", customerId, recordId);

        call.enqueue(new GenericResponseCallback(this));
    }
    // end region

    public WorkoutRepository(Context appContext, String className) {
        // Replaces the shared context in the same way as the other constructor, but the caller
        // supplies className instead of it being taken from the context's class.
        WorkoutRepository.appContext = appContext;
        this.className = className;
    }

}
