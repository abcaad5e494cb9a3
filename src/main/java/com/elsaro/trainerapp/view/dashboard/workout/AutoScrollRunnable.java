/*
 * Moves the owner's shared promotion index forward, keeps the page indicator and the recycler on
 * that index, and reposts the owner's runnable so the carousel steps every three seconds.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

// Advances the promotions carousel by one item and schedules the next step.
public class AutoScrollRunnable implements Runnable {

	public final ExercisesActivity owner;

	public AutoScrollRunnable(ExercisesActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.currentPromotionIndex = owner.currentPromotionIndex + 1;
		// Wraps to the first item once the index reaches the adapter's count, so with three items
		// the index runs 0, 1, 2, 0.
		if (owner.currentPromotionIndex >= owner.promotionsRecycler.getAdapter().getItemCount()) {
			owner.currentPromotionIndex = 0;
		}
		owner.pageIndicator.setSelection(owner.currentPromotionIndex);

		owner.promotionsRecycler.smoothScrollToPosition(owner.currentPromotionIndex);

		if (owner.autoScrollRunnable == null) {
			owner.autoScrollRunnable = new AutoScrollRunnable(owner);
		}

		owner.scrollHandler.postDelayed(owner.autoScrollRunnable, 3000L);
	}
}
