/*
 * Moves a carousel on the activity forward one page every three seconds: each run increments
 * activity.currentPosition, wraps it to 0 past the adapter's last item, selects that page in the
 * indicator, smooth-scrolls the list to it, then posts activity.scrollRunnable on activity.handler
 * again after 3000 ms.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

public class CarouselAutoScrollRunnable implements Runnable {
    public final ProfileStatisticsActivity activity;
        public CarouselAutoScrollRunnable(ProfileStatisticsActivity activity) {
            this.activity = activity;
        }
        @Override
        public void run() {
            activity.currentPosition = activity.currentPosition + 1;
            // With 4 items, position 3 becomes 4 and wraps back to 0.
            if (activity.currentPosition >= activity.sponsoredFeedList.getAdapter().getItemCount()) {
                activity.currentPosition = 0;
            }
            activity.sponsoredFeedPageIndicator.setSelection(activity.currentPosition);
            activity.sponsoredFeedList.smoothScrollToPosition(activity.currentPosition);
            if (activity.scrollRunnable == null) {
                activity.scrollRunnable = new CarouselAutoScrollRunnable(activity);
            }
            activity.handler.postDelayed(activity.scrollRunnable, 3000);
        }
    }
