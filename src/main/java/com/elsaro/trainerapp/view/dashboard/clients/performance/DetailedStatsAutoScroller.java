/*
 * Advances a DetailedStatsActivity's auto-scrolling list by one page via currentPage, keeps its
 * page indicator in step, then re-posts the activity's scrollRunnable on its handler after 3000 ms
 * so the cycle repeats.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

public class DetailedStatsAutoScroller implements Runnable {

    public final DetailedStatsActivity activity;

    public DetailedStatsAutoScroller(DetailedStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With 3 items, page 2 increments to 3, reaches the count and wraps back to 0.
        if (++this.activity.currentPage >= this.activity.sponsoredList.getAdapter().getItemCount())
            this.activity.currentPage = 0;
        this.activity.pageIndicator.setSelection(this.activity.currentPage);
        this.activity.sponsoredList.smoothScrollToPosition(this.activity.currentPage);
        if (this.activity.scrollRunnable == null)
            this.activity.scrollRunnable = new DetailedStatsAutoScroller(this.activity);
        this.activity.handler.postDelayed(this.activity.scrollRunnable, 3000L);
    }
}
