/*
 * Handles the set-water-target reply for WaterIntakeManager's listener. A success status delivers
 * a Gson copy of the full response to onWaterTargetSet. Every other outcome, including a null body
 * or a network failure, goes to onError with a path string.
 */
package com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetWaterTargetCallback implements Callback<BaseResponseDO> {

    /**
     * The manager's listener is looked up on each callback, so it must be assigned before the call
     * finishes.
     */
    public final WaterIntakeManager manager;

    public SetWaterTargetCallback(WaterIntakeManager manager) {
        this.manager= manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
           // A null body throws a NullPointerException here. The catch routes it to onError, just
           // as a non-success status is routed.
           AppLog.logError("Set Water Intake Target " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson= new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                manager.listener.onWaterTargetSet(brdo);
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
