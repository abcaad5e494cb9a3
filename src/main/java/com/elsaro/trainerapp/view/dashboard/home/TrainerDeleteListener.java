/*
 * Dialog button handler that, on the positive button only, asks TrainerBO to delete the
 * appointment for the stored ID and then shows a progress indicator; any other button does
 * nothing.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

public class TrainerDeleteListener implements DialogInterface.OnClickListener {

    public final HomeFragment.HomeFragmentDialogHolder owner;
    public final String trainerId;

    public TrainerDeleteListener(HomeFragment.HomeFragmentDialogHolder owner, String trainerId) {
        this.owner = owner;
        this.trainerId = trainerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A new TrainerBO is built on each click from the fragment's context, and that context
            // is null if the fragment is no longer attached.
            new TrainerBO(owner.homeFragment.getContext()).deleteAppointment(trainerId);
            CommonUtils.showProgress(owner.homeFragment.getContext());
        }
    }

}
