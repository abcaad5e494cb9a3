/*
 * Delivers water-intake history to WaterIntakeManager's listener. On a success status, the
 * response's data is parsed into WaterIntakeTrackerDO and passed to onWaterIntakeTracked.
 * Otherwise onError receives "water-intake-tracker/".
 */
package com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.waterIntake.WaterIntakeTrackerDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterIntakeTrackerCallback implements Callback<BaseResponseDO> {
    public final WaterIntakeManager manager;

    public WaterIntakeTrackerCallback(WaterIntakeManager manager) {
        this.manager= manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Water Intake Tracker " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson= new Gson();
                // Only getData() is converted, not the whole wrapper. If Gson cannot map the data
                // to WaterIntakeTrackerDO, this throws and the catch reports an error rather than
                // delivering a partial result.
                WaterIntakeTrackerDO witdo = gson.fromJson(gson.toJson(response.body().getData()),WaterIntakeTrackerDO.class);
                manager.listener.onWaterIntakeTracked(witdo);
            }else {
                manager.listener.onError("water-intake-tracker/");
            }
        }catch (Exception e){
            manager.listener.onError("water-intake-tracker/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        manager.listener.onError("water-intake-tracker/");
    }
}
