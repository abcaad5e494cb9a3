/*
 * Handles the customer diet logs reply and reports only to the repository's listener. On a
 * "success" status, the data is converted to DietLogDO and its logs are passed to
 * onStringListLoaded. A non-success status, an exception or a transport failure each call onError
 * with "customer-diet-logs/".
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.analysis.DietLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietLogsCallback implements Callback<BaseResponseDO> {

    public final ProfileRepository viewModel;

    public DietLogsCallback(ProfileRepository profileRepository) {
        viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Diet Logs " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data is written back to JSON and parsed as DietLogDO, which turns its
                // deserialized form into the typed object. A shape that does not match throws and
                // lands in the catch.
                DietLogDO userDietLogs = gson.fromJson(gson.toJson(response.body().getData()),DietLogDO.class);
                viewModel.listener.onStringListLoaded(userDietLogs.getLogs());
            } else {
                viewModel.listener.onError("customer-diet-logs/");
            }
        } catch (Exception e) {
            // The label sent on an exception is the same as for a non-success status, so the
            // listener gets identical calls in both cases.
            viewModel.listener.onError("customer-diet-logs/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("customer-diet-logs/");
    }
}
