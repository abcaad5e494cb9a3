/*
 * Subclasses TrainerWorkoutBo without changing any request, adding only SearchResultListener as
 * another name for TrainerWorkoutListener. The constructor passes the context straight to the
 * superclass.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import android.content.Context;

/**
 * The workout BO as the day-plan screens use it: the same requests as TrainerWorkoutBo, with the
 * listener type those screens implement.
 */
public class WorkoutListener extends TrainerWorkoutBo {

    /**
     * Receives the results of the requests; the screens that search, load sets or edit a plan
     * implement it and are set as listener.
     */
    public interface SearchResultListener extends TrainerWorkoutListener {
    }

    public WorkoutListener(Context context) {
        super(context);
    }

}
