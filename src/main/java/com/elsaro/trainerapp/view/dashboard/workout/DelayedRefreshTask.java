/*
 * When run, this task reveals the host's checkout card and calls showPromotionAfterDelay with
 * false.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import com.elsaro.trainerapp.utils.CommonUtils;

public class DelayedRefreshTask implements Runnable {
    private final OtherFitnessDetailsActivity host;

    public DelayedRefreshTask(OtherFitnessDetailsActivity host) {
        this.host = host;
    }

    public void run() {
        CommonUtils.showViews(host.checkoutCard);
        host.showPromotionAfterDelay(false);
    }
}
