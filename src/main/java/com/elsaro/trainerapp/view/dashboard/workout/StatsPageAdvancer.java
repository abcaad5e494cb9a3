/*
 * Advances the activity's sponsored carousel by one page, wrapping back to 0 after the last item.
 * It keeps the page indicator in step and then posts the activity's autoScrollRunnable again after
 * 3000 ms, so the carousel loops continuously.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

public class StatsPageAdvancer implements Runnable {
    private final NewDetailedStatsActivity activity;

    public StatsPageAdvancer(NewDetailedStatsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.currentPage++;
        // With 4 items, page 3 advances to 4, which is past the end, so it wraps to 0.
        if (activity.currentPage >= activity.sponsoredRecyclerview.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }
        activity.pageIndicatorView.setSelection(activity.currentPage);
        activity.sponsoredRecyclerview.smoothScrollToPosition(activity.currentPage);
        if (activity.autoScrollRunnable == null) {
            activity.autoScrollRunnable = new StatsPageAdvancer(activity);
        }
        activity.handler.postDelayed(activity.autoScrollRunnable, 3000);
    }
}
