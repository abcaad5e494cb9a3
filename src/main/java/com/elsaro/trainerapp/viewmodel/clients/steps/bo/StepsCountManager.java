/*
 * Holds one step-count API proxy, built from RetrofitClient in a static field and shared by all
 * instances, plus the listener that StepsCountCallback casts and notifies.
 */
package com.elsaro.trainerapp.viewmodel.clients.steps.bo;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.steps.StepsCountDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.clients.steps.interfaces.StepsCountInterface;

public class StepsCountManager {
    public static StepsCountInterface stepsCountApi = RetrofitClient.getRetrofit().create(StepsCountInterface.class);
    public StepsCountListener listener;

    /**
     * The Context argument is not stored.
     */
    public StepsCountManager(Context context){
    }

    public interface StepsCountListener{
        void onStepsCountLoaded(StepsCountDO stepsCount);
    }


}
