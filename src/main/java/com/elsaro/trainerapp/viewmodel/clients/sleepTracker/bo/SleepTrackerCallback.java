/*
 * Handles the sleep tracker response. A "success" payload is converted into a SleepTrackerDO and
 * handed to the screen held by SleepTrackerRepository. Any other status, an exception or a
 * transport failure dismisses that screen's progress indicator instead. The screen field must hold
 * a SleepTrackerActivity, because every path casts it to that class.
 */
package com.elsaro.trainerapp.viewmodel.clients.sleepTracker.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.sleepTracker.SleepTrackerDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.sleepTracker.SleepTrackerActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepTrackerCallback implements Callback<BaseResponseDO> {

    public final SleepTrackerRepository repository;

    public SleepTrackerCallback(SleepTrackerRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, before the status check, so the catch below dismisses the
            // progress indicator.
            AppLog.logError("Sleep Tracker " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the untyped data back to JSON and parsing it again converts it into a
                // SleepTrackerDO field by field.
                SleepTrackerDO infoDO = gson.fromJson(gson.toJson(response.body().getData()), SleepTrackerDO.class);
                ((SleepTrackerActivity) repository.screen).onSleepDataLoaded(infoDO);
            } else {
                CommonUtils.dismissProgress((SleepTrackerActivity) repository.screen);
            }
        } catch (Exception e){
            CommonUtils.dismissProgress((SleepTrackerActivity) repository.screen);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.dismissProgress((SleepTrackerActivity) repository.screen);
    }

}
