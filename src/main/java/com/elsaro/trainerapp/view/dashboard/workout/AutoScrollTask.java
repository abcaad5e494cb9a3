/*
 * Steps a banner carousel owned by TotalCheckInsActivity by one page per run, reading and writing
 * the activity's banner position, list, indicator, handler and stored runnable. Each run moves the
 * indicator and the list together, then posts the activity's stored runnable, so the carousel
 * keeps stepping every 3 seconds.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

public class AutoScrollTask implements Runnable {

    public final TotalCheckInsActivity activity;

    public AutoScrollTask(TotalCheckInsActivity activity) {
        this.activity = activity;
    }

    // Advances the banner by one page, wrapping to the start, and schedules the next step in 3 seconds
    @Override
    public void run() {
        activity.currentBannerPosition++;
        // With 4 banners, position 3 becomes 4, which equals the item count, so it wraps to 0.
        if (activity.currentBannerPosition >= activity.bannerList.getAdapter().getItemCount()) {
            activity.currentBannerPosition = 0;
        }
        activity.bannerIndicator.setSelection(activity.currentBannerPosition);
        activity.bannerList.smoothScrollToPosition(activity.currentBannerPosition);
        // The task is created only when the activity holds none, so later runs post that one
        // shared instance instead of a new task each time.
        if (activity.autoScrollRunnable == null) {
            activity.autoScrollRunnable = new AutoScrollTask(activity);
        }
        activity.handler.postDelayed(activity.autoScrollRunnable, 3000);
    }
}
