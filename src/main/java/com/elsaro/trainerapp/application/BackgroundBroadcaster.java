/*
 * Runnable that AppApplication posts 400 ms after an activity pauses; if the app is still marked
 * foreground (1) when it runs, it switches APPSTATE to background (0) and sends the background
 * broadcast.
 */
package com.elsaro.trainerapp.application;

import android.content.Intent;

public class BackgroundBroadcaster implements Runnable {

    private final AppApplication lifecycleCallbacks;



    public BackgroundBroadcaster(final AppApplication lifecycleCallbacks) {
        this.lifecycleCallbacks = lifecycleCallbacks;
    }

    @Override
    public void run() {
        if (AppApplication.APPSTATE==1) {
            AppApplication.APPSTATE = 0; //0 = background ,1 = foreground
            lifecycleCallbacks.sendBroadcast(new Intent("com.xxx.appstate.BACKGROUND"));
        }
    }
}
