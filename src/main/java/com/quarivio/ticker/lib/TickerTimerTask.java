/*
 * Timer task that hands the scroll runnable to the UI thread each time the timer fires, since a
 * java.util.Timer runs its tasks on its own background thread.
 */
package com.quarivio.ticker.lib;

import android.app.Activity;

import java.util.TimerTask;

public class TickerTimerTask extends TimerTask {

    public final Runnable scrollAction;
    public final TickerView ticker;

    public TickerTimerTask(final TickerView ticker, final Runnable scrollAction) {
        this.ticker = ticker;
        this.scrollAction = scrollAction;
    }

    @Override
    public void run() {
        try {
            ((Activity) ticker.getContext()).runOnUiThread(scrollAction);
        } catch (Exception e) {
            // A non-Activity context, or any other failure, cancels this task so the timer never
            // runs it again.
            e.printStackTrace();
            cancel();
        }
    }
}
