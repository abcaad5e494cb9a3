/*
 * Handles a dialog button by opening the exercises screen. Only silentCall is fixed when the
 * listener is built; the ids, title, client id and performance flag are read from the fragment at
 * click time.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.DialogInterface;

public class StartExercisesClickListener implements DialogInterface.OnClickListener {
    public final WorkoutFragment owner;
    public final boolean silentCall;

    public StartExercisesClickListener(WorkoutFragment fragment, boolean silentCall) {
        this.owner = fragment;
        this.silentCall = silentCall;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WorkoutFragment.startExercisesActivity(owner,
                silentCall, owner.selectedIds, owner.selectedTitle, true, owner.clientId, owner.performanceFlow);
    }
}
