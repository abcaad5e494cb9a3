/*
 * Horizontally scrolling ticker that lays a list of child views out in one row and scrolls them
 * continuously on a java.util.Timer. Callers supply the views through addChildView or
 * setChildViews. rebuildLayout runs on every attach: it wraps the views in a fresh row padded by
 * one screen width at each end and appends an invisible end marker. After the next layout pass, a
 * Timer fires every 30 ms, TickerTimerTask posts TickerScrollTask to the UI thread, and that task
 * advances by displacement or rewinds to zero when the marker comes into view. Detaching cancels
 * the timer.
 */
package com.quarivio.ticker.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TickerView extends HorizontalScrollView {

    /**
     * Pixels moved per tick. Values of zero or below keep the timer from scheduling any scrolling.
     */
    public int displacement = 1;
    public LinearLayout contentLayout;
//  The marker to indicate where scroller must stop scrolling, and start scrolling from beginning
    public TextView endMarker;

    public TimerTask scrollTask;
    /**
     * Written by TickerScrollTask on each tick, and reset to 0 on rewind.
     */
    public int scrollTarget = 0;
    public Timer timer = null;
    /**
     * Null until the first view is added. Changes to the list take effect only on the next
     * rebuildLayout.
     */
    public List<View> childViews = null;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void addChildView(View view){
        if(childViews ==null){
            childViews = new ArrayList<>();
        }
        childViews.add(view);
    }

    /**
     * initialize UI. Called from constructor if(s)
     */
    public final void init(Context context) {
        // entire layout
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        // Ticker settings
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setForegroundGravity(Gravity.CENTER_VERTICAL);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.background_dark));
        // Runs the field's initial 1 through the percentage conversion: ceil(1 × 5 / 100) =
        // ceil(0.05) = 1, so the default stays 1 pixel.
        setDisplacement(displacement);
    }

    /**
     * This should be called every time a new child view is added or items content are changed;
     * Called on onAttachedToWindow()
     */
    public void rebuildLayout() {
//      Remove views if any exists
        if (contentLayout != null) {
            // Detaches the child views from the old row so they can be added to the new one,
            // because Android rejects adding a view that still has a parent.
            contentLayout.removeAllViews();
        }
        // Drops the old row itself from this scroll view, which holds it as its single direct
        // child.
        removeAllViewsInLayout();
        contentLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams defParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams firstParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lastParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);

//      Define main layout
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Margins are in pixels.
        defParam.setMargins(10, 3, 5, 3);
        // A left margin of one display width on the first child makes the content start just off
        // the right edge at scroll 0. This cast requires the context to be an Activity.
        firstParam.setMargins(((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth(), 3, 5, 3);
        // A right margin of one display width on the last child lets it scroll fully off the left
        // edge before the end marker behind it can enter the view.
        lastParam.setMargins(5, 3, ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth(), 3);
        // With no child views, nothing is added, no listener is registered and no scrolling
        // starts.
        if (childViews != null && !childViews.isEmpty()) {
//          populate slides
            for (int k = 0; k < childViews.size(); k++) {
                // With a single child only this branch runs, so it also takes the trailing
                // screen-width margin.
                if (k==0){
                    if (childViews.size() == 1) {
                        firstParam.rightMargin = lastParam.rightMargin;
                    }
                    contentLayout.addView(childViews.get(k), firstParam);
                }
                else if (k == childViews.size() - 1){
                    contentLayout.addView(childViews.get(k), lastParam);
                }
                else{
                    contentLayout.addView(childViews.get(k), defParam);
                }
            }

//          Add an invisible end marker after the children
            endMarker = new TextView(getContext());
            endMarker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            // INVISIBLE keeps the marker's layout space, so its hit rect still moves with the
            // content and TickerScrollTask can detect it.
            endMarker.setVisibility(INVISIBLE);
            contentLayout.addView(endMarker, defParam);
//           start
            getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removed at once so the listener runs once per rebuild, after
                                    // layout has given real widths and positions.
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
//                                  stop existing if any
                                    if (timer != null) {
                                        // Cancelling the previous timer and task keeps repeated
                                        // rebuilds from running several scrollers at once.
                                        timer.cancel();
                                    }

//                                  Start a new scroller
                                    timer = new Timer();
                                    Runnable task = new TickerScrollTask(TickerView.this);
                                    if (scrollTask != null) {
                                        scrollTask.cancel();
                                        scrollTask = null;
                                    }
                                    scrollTask = new TickerTimerTask(TickerView.this, task);
                                    // Example: after setDisplacement(0) this value is 0, so the
                                    // new timer is created but nothing is scheduled and the ticker
                                    // stays still.
                                    if (displacement > 0) {
                                        // First tick after 30 ms, then one every 30 ms.
                                        timer.schedule(
                                                scrollTask,
                                                30L,
                                                30L);
                                    }
                                }
                            });
//          Finish by adding the updated and tidied up layout
            addView(contentLayout);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding on each attach restarts the scrolling that a detach cancelled.
        rebuildLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the timer before detaching so no more ticks post scroll work for a view that is
        // off the window.
        if (scrollTask != null) {
            scrollTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        scrollTask = null;
        timer = null;
        super.onDetachedFromWindow();
    }

    public int getDisplacement() {
        return displacement;
    }

    public void setChildViews(List<View> views) {
        this.childViews = views;
    }

    public void setDisplacement(int displacement) {
        // Treats the argument as a percentage of 5 pixels, rounded up: 100 gives 5, 30 gives
        // ceil(1.5) = 2, 0 gives 0, and -30 gives ceil(-1.5) = -1. Only positive results start
        // scrolling.
        this.displacement = (int) Math.ceil(displacement * 5.0 / 100.0);
    }
}
