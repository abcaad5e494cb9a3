/*
 * Handles the diet plan analysis reply and reports only through the repository's listener. A
 * "success" status converts the data to DietPlanAnalysisDO and passes it to
 * onDietPlanAnalysisLoaded. A non-success status, a thrown exception or a transport failure calls
 * onError with the "customer-diet-plan-analysis/" label.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanAnalysisCallback implements Callback<BaseResponseDO> {

    public final ProfileRepository viewModel;

    public DietPlanAnalysisCallback(ProfileRepository profileRepository) {
        viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on toString here, before the status check, and the catch turns
            // that into onError.
            AppLog.logError("Diet Plan Analysis " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data goes through a Gson round trip, to JSON and back, so it arrives as a
                // typed DietPlanAnalysisDO. A parse error is caught below.
                DietPlanAnalysisDO dpado = gson.fromJson(gson.toJson(response.body().getData()),DietPlanAnalysisDO.class);
                viewModel.listener.onDietPlanAnalysisLoaded(dpado);
            } else {
                viewModel.listener.onError("customer-diet-plan-analysis/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("customer-diet-plan-analysis/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("customer-diet-plan-analysis/");
    }
}
