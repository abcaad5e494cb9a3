/*
 * Holds the shared sleep tracker API proxy and the screen that SleepTrackerCallback reports to.
 * The screen field has to be set before a response arrives.
 */
package com.elsaro.trainerapp.viewmodel.clients.sleepTracker.bo;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.sleepTracker.SleepTrackerDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.clients.sleepTracker.interfaces.SleepTrackerInterface;

public class SleepTrackerRepository {
    /**
     * Built once when the class loads and shared by all instances.
     */
    public static SleepTrackerInterface sleepTrackerApi = RetrofitClient.getRetrofit().create(SleepTrackerInterface.class);
    /**
     * SleepTrackerCallback casts this to SleepTrackerActivity rather than calling it through the
     * interface.
     */
    public SleepTrackerScreen screen;
    public SleepTrackerRepository(Context appContext) {
    }

    public interface SleepTrackerScreen {
        void onSleepDataLoaded(SleepTrackerDO sleepTrackerDO);
    }

}
