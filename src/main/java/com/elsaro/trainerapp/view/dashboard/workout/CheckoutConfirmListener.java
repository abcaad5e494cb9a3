/*
 * Confirms checkout from a dialog button. A click enqueues a checkout request for the host's
 * clientId, using the app-wide auth token, and hands the response to a CheckoutCallback. The
 * progress indicator is shown right after the request is queued and is not dismissed here.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.workout.bo.CheckoutCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

public class CheckoutConfirmListener implements DialogInterface.OnClickListener {
    private final OtherFitnessDetailsActivity host;

    public CheckoutConfirmListener(OtherFitnessDetailsActivity host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // The repository is tagged with this listener's class name and is passed to the callback
        // that handles the response.
        WorkoutRepository repository = new WorkoutRepository(host, CheckoutConfirmListener.class.getName());
        WorkoutRepository.workoutApi.checkout(CalculatorConstants.authToken, "application/x-www-form-urlencoded", host.clientId)
                .enqueue(new CheckoutCallback(repository));
        CommonUtils.showProgress(host);
    }
}
