/*
 * One tick of the ticker's scrolling, run on the UI thread. It moves the view right by
 * displacement pixels, or jumps back to the start once the end marker reaches the visible area.
 */
package com.quarivio.ticker.lib;

import android.graphics.Rect;

public class TickerScrollTask implements Runnable {

    public final TickerView ticker;

    public TickerScrollTask(TickerView ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        try {
            // At the default displacement of 1 and a 30 ms period, this advances about 33 pixels
            // per second.
            ticker.scrollTarget = ticker.getScrollX() + ticker.displacement;
            Rect rect = new Rect();
            // The viewport rectangle below is built from the scroll offsets so that it can be
            // compared with the marker's position inside the scrolled content.
            ticker.endMarker.getHitRect(rect);
            // Once the end marker becomes visible, restart from the beginning
            if (Rect.intersects(new Rect(ticker.getScrollX(), ticker.getScrollY(), ticker.getScrollX() + ticker.getWidth(),
                    ticker.getScrollY() + ticker.getHeight()), rect)) {
                ticker.scrollTarget = 0;
                ticker.scrollTo(0, 0);
            } else {
                ticker.smoothScrollTo(ticker.scrollTarget, 0);
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so one failed tick does not stop later ones.
            e.printStackTrace();
        }
    }
}
