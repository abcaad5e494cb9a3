/*
 * Handles a dialog button by sending a checkout request for the owner's client id and showing a
 * progress indicator. The reply goes to a CheckoutCallback that holds a repository tagged with
 * this class's name.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.workout.bo.CheckoutCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

public class CheckoutClickListener implements DialogInterface.OnClickListener {
    public final ExercisesActivity owner;

    public CheckoutClickListener(ExercisesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final WorkoutRepository repository = new WorkoutRepository(owner, CheckoutClickListener.class.getName());
        WorkoutRepository.workoutApi.checkout(CalculatorConstants.authToken, "application/x-www-form-urlencoded", this.owner.clientId)
                .enqueue(new CheckoutCallback(repository));
        // enqueue returns before the reply arrives, so the progress indicator is already showing
        // while the request is in flight.
        CommonUtils.showProgress(owner);
    }
}
