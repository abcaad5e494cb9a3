/*
 * Advances the fragment's sponsored carousel by one page, wrapping back to the start. It then
 * schedules the fragment's autoScrollRunnable again, so the carousel keeps moving every 3000 ms.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

public class FitnessPageAdvancer implements Runnable {
    private final FitnessWorkoutFragment fragment;

    public FitnessPageAdvancer(FitnessWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.currentPage++;
        // The page wraps to 0 once it passes the last item. With 3 items, page 2 advances to 3,
        // which is reset to 0.
        if (fragment.currentPage >= fragment.sponsoredRecycler.getAdapter().getItemCount()) {
            fragment.currentPage = 0;
        }
        fragment.pageIndicator.setSelection(fragment.currentPage);
        fragment.sponsoredRecycler.smoothScrollToPosition(fragment.currentPage);
        // If the fragment holds no runnable, one is created so that a task is always posted.
        if (fragment.autoScrollRunnable == null) {
            fragment.autoScrollRunnable = new FitnessPageAdvancer(fragment);
        }
        fragment.handler.postDelayed(fragment.autoScrollRunnable, 3000);
    }
}
