/*
 * Sends every log message under one fixed tag, and only while debugEnabled is true.
 */
package com.elsaro.trainerapp.utils;

import android.util.Log;

public abstract class AppLog {

    /**
     * This is a Boolean that each method unboxes, so it must be set before the first log call or
     * that call throws NullPointerException.
     */
    public static Boolean debugEnabled;
    private static final String TAG = "YDL T APP:";

    public static void logException(Exception e) {
        if(debugEnabled)
            Log.e(TAG, e.getLocalizedMessage());
    }

    public static void logError(String msg){
        if(debugEnabled)
            Log.e(TAG, msg);
    }

    public static void logDebug(String msg){
        if(debugEnabled)
            Log.d(TAG, msg);
    }

    public static void logFatal(String msg) {
        if(debugEnabled)
            Log.wtf(TAG, msg);
    }
}
