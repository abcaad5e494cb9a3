/*
 * Brings the step-count tracker reply back to the steps screen. The callback keeps the manager it
 * was built with. When Retrofit answers, it reads the manager's listener, turns the response data
 * into a StepsCountDO and hands it to that listener.
 */
package com.elsaro.trainerapp.viewmodel.clients.steps.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.steps.StepsCountDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.steps.StepsCountActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the steps-count tracker response. Only the success path reaches the listener; every
 * other outcome only dismisses the progress. It requires the manager's listener to be a
 * StepsCountActivity.
 */
public class StepsCountCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is read only when a reply arrives, not at construction, so it must be set on
     * the manager before the request completes.
     */
    public final StepsCountManager manager;

    public StepsCountCallback(StepsCountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // For a reply without a body, such as a non-2xx status, body() is null and this line
            // throws. The catch below then only dismisses the progress.
            AppLog.logError("Steps Count Tracker " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // getData() is serialized back to JSON and parsed again, which maps whatever
                // structure Gson produced for the data onto the typed StepsCountDO. If that
                // mapping fails, it throws into the catch.
                StepsCountDO scdo = gson.fromJson(gson.toJson(response.body().getData()), StepsCountDO.class);
                ((StepsCountActivity) manager.listener).onStepsCountLoaded(scdo);
            } else {
                CommonUtils.dismissProgress((StepsCountActivity) manager.listener);
            }
        } catch (Exception e) {
            CommonUtils.dismissProgress((StepsCountActivity) manager.listener);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.dismissProgress((StepsCountActivity) manager.listener);
    }
}
