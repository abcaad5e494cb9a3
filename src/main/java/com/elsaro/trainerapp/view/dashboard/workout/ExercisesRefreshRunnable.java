/*
 * When run, shows the owner's loading card and then calls its scheduleRefresh with false.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import com.elsaro.trainerapp.utils.CommonUtils;

public class ExercisesRefreshRunnable implements Runnable {
    public final ExercisesActivity owner;

    public ExercisesRefreshRunnable(ExercisesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        CommonUtils.showViews(owner.loadingCard);
        owner.scheduleRefresh(false);
    }
}
