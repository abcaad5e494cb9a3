/*
 * Holds the water-intake API proxy, built once from RetrofitClient in a static field shared by all
 * instances. Also holds the listener that the three water callbacks notify.
 */
package com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.waterIntake.WaterIntakeTrackerDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.interfaces.WaterIntakeInterface;

public class WaterIntakeManager {
    public WaterIntakeListener listener;
    public static WaterIntakeInterface waterIntakeApi = RetrofitClient.getRetrofit().create(WaterIntakeInterface.class);

    public WaterIntakeManager(Context context){
    }

    /**
     * Each success method is called by exactly one callback, and onError receives the path string
     * that the failing callback chose.
     */
    public interface WaterIntakeListener{
        void onWaterIntakeLogged(BaseResponseDO brdo);
        void onWaterIntakeTracked(WaterIntakeTrackerDO witdo);
        void onWaterTargetSet(BaseResponseDO brdo);
        void onError(String api);
    }


}
