/*
 * Handles the reply to the add-calorie-budget request and reports only to the repository's
 * listener. A "success" status sends onBaseResponse a copy of the body. Any other status, any
 * exception thrown while reading the reply, and any transport failure all call onError with the
 * same "add-calorie-budget/" label.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCalorieBudgetCallback implements Callback<BaseResponseDO> {

    public final ProfileRepository viewModel;

    public AddCalorieBudgetCallback(ProfileRepository profileRepository) {
        viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before its status is checked. Retrofit gives a null body for
            // non-2xx replies, so such a reply throws here, and the catch turns it into onError.
            AppLog.logError("Add Diet Goal Calories " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the body to JSON and parsing it back gives the listener a new
                // BaseResponseDO built from that JSON, not the instance Retrofit returned.
                BaseResponseDO success = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                viewModel.listener.onBaseResponse(success);
            } else {
                viewModel.listener.onError("add-calorie-budget/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("add-calorie-budget/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("add-calorie-budget/");
    }
}
