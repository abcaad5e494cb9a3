/*
 * Advances the sponsored carousel of ExerciseLogActivity by one page and wraps to the start at the
 * item count. It then moves the page indicator and reposts the activity's stored runnable on
 * sponsoredHandler, so the step repeats every 3000 ms.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

public class ExerciseLogAutoScroll implements Runnable {
    public final ExerciseLogActivity activity;

    public ExerciseLogAutoScroll(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example with 3 items: currentPage 2 becomes 3, which reaches the count and resets to 0.
        activity.currentPage++;
        if (activity.currentPage >= activity.sponsoredRecycler.getAdapter().getItemCount()) {
            activity. currentPage = 0; // Wrap around to the first item
        }

        activity.pageIndicator.setSelection(activity. currentPage);
        activity.sponsoredRecycler.smoothScrollToPosition(activity. currentPage);
        if (activity.sponsoredRunnable == null) {
            activity.sponsoredRunnable = new ExerciseLogAutoScroll(activity);
        }
        activity.sponsoredHandler.postDelayed(activity.sponsoredRunnable, 3000L);
    }
}
