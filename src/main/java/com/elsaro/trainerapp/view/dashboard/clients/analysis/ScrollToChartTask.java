/*
 * Runnable that smooth-scrolls the activity's scrollView down to the top edge of volumeGraphList
 * when run; any exception from the views is logged instead of thrown.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import com.elsaro.trainerapp.utils.AppLog;

/**
 * Posted with a short delay once the volume graphs are set, so the list has been laid out: scrolls
 * the screen down to the graph list.
 */
public class ScrollToChartTask implements Runnable {
    public final BodyPartAnalysisActivity activity;

    public ScrollToChartTask(BodyPartAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // getTop is measured from the list's parent and reads 0 before layout, which is why
            // this runs after a delay.
            activity.scrollView.smoothScrollTo(0, activity.volumeGraphList.getTop());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
