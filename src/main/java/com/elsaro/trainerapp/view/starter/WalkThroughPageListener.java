/*
 * Keeps the walkthrough's page indicator in step with the ViewPager and blends page colours while
 * scrolling. It holds the activity so it can reach its public pageIndicator.
 */
package com.elsaro.trainerapp.view.starter;

import android.animation.ArgbEvaluator;

import androidx.viewpager.widget.ViewPager;

public class WalkThroughPageListener implements ViewPager.OnPageChangeListener {

    public final AppWalkThroughActivity activity;
    public final ArgbEvaluator colorEvaluator;
    public final int[] colors;

    public WalkThroughPageListener(AppWalkThroughActivity activity, ArgbEvaluator colorEvaluator, int[] colors) {
        this.activity = activity;
        this.colorEvaluator = colorEvaluator;
        this.colors = colors;
    }

    /**
     * positionOffset goes from 0 to 1 as the pager moves toward the next page; at position 2, the
     * last page, the same colour is used for both ends, so the index stays within the three
     * colours.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

        // Colour between the current and the next page; the result is not used
        int colorUpdate = (Integer) colorEvaluator.evaluate(positionOffset, colors[position], colors[position == 2 ? position : position + 1]);

    }

    @Override
    public void onPageSelected(int position) {
        // The position ranges from 0 to the page count minus one, which matches the indicator
        // count set in onCreate.
        activity.pageIndicator.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
