package com.elsaro.trainerapp.viewmodel.home.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.home.interfaces.HomeInterface;

/**
 * Holds the shared API proxy and the screen's class name used by the home callbacks.
 */
public class HomeBo {
    public static HomeInterface homeApi = RetrofitClient.getRetrofit().create(HomeInterface.class); // will return BaseResponseDO
    public static String className;
    public HomeBo(Context context) {
        // Static, so each new HomeBo replaces the class name seen by every pending callback.
        HomeBo.className = context.getClass().getName();
    }
}
