/*
 * Moves a ToolActivity's feed forward one page every three seconds, wrapping after the last page,
 * then reposts itself through the activity's handler, so one post keeps the cycle going.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

public class AutoScrollRunnable implements Runnable {

    public final ToolActivity activity;

    public AutoScrollRunnable(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage++;

        // With 4 items and page 3, the increment gives 4, which wraps back to 0.
        if (activity.currentPage >= activity.feedRecycler.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }

        activity.pageIndicator.setSelection(activity.currentPage);
        activity.feedRecycler.smoothScrollToPosition(activity.currentPage);

        if (activity.autoScrollTask == null) {
            activity.autoScrollTask = new AutoScrollRunnable(activity);
        }

        activity.handler.postDelayed(activity.autoScrollTask, 3000);
    }
}
