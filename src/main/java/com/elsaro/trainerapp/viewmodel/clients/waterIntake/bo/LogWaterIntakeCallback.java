/*
 * Turns the log-water-intake reply into calls on the owning WaterIntakeManager's listener. A
 * success status passes a copy of the whole response to onWaterIntakeLogged. A non-success status,
 * an exception while reading the body, or a transport failure each report the path string through
 * onError instead.
 */
package com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogWaterIntakeCallback implements Callback<BaseResponseDO> {
    public final WaterIntakeManager manager;

    public LogWaterIntakeCallback(WaterIntakeManager manager) {
        this.manager= manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Log Water Intake " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson= new Gson();
                // Round-tripping the body through Gson yields a separate BaseResponseDO instance
                // rather than the object Retrofit returned, and the listener receives that copy.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                manager.listener.onWaterIntakeLogged(brdo);
            }else {
                manager.listener.onError("log-water-intake/");
            }
        }catch (Exception e){
            manager.listener.onError("log-water-intake/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        manager.listener.onError("log-water-intake/");
    }
}
