/*
 * Runs the carousel step for LogWOActivity: it advances currentPage over sponsoredFeedList, wraps
 * to 0 at the item count, moves the indicator and reposts autoScrollTask on handler after 3000 ms.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

public class LogWOAutoScroll implements Runnable {
    public final LogWOActivity activity;

    public LogWOAutoScroll(LogWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage++;
        if (activity.currentPage >= activity.sponsoredFeedList.getAdapter().getItemCount()) {
            activity. currentPage = 0; // Wrap around to the first item
        }

        activity.pageIndicator.setSelection(activity. currentPage);
        activity.sponsoredFeedList.smoothScrollToPosition(activity. currentPage);
        // Posting the shared task rather than this keeps a single instance in play, so removing
        // autoScrollTask from handler ends the cycle.
        if (activity.autoScrollTask == null) {
            activity.autoScrollTask = new LogWOAutoScroll(activity);
        }
        activity.handler.postDelayed(activity.autoScrollTask, 3000L);
    }
}
