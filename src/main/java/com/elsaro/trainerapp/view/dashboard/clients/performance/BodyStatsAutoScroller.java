/*
 * Advances a BodyStatsDetailsActivity's auto-scrolling list by one page, keeps its page indicator
 * in step, then re-posts the activity's scrollRunnable on its handler after 3000 ms so the cycle
 * repeats.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

public class BodyStatsAutoScroller implements Runnable {

    public final BodyStatsDetailsActivity activity;

    public BodyStatsAutoScroller(BodyStatsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With 4 items, position 3 increments to 4, reaches the count and wraps to 0.
        if (++this.activity.currentPosition >= this.activity.sponsoredList.getAdapter().getItemCount())
            this.activity.currentPosition = 0;
        this.activity.pageIndicator.setSelection(this.activity.currentPosition);
        this.activity.sponsoredList.smoothScrollToPosition(this.activity.currentPosition);
        if (this.activity.scrollRunnable == null)
            this.activity.scrollRunnable = new BodyStatsAutoScroller(this.activity);
        this.activity.handler.postDelayed(this.activity.scrollRunnable, 3000L);
    }
}
