/*
 * Delivers the diet plan days response to the owner's listener, not through events. A "success"
 * status turns the data into a DietPlanDaysDO and passes it to onDietPlanDaysLoaded. Every other
 * outcome calls onRequestFailed with the endpoint name "trainer-diet-days/": a non-success status,
 * an exception, or a transport failure.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanDaysCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO owner;

    public DietPlanDaysCallback(TrainerDietPlanBO owner) {this.owner = owner;}

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Diet Plan Days " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The generic data payload is turned into the typed object by writing it to JSON
                // and parsing it back with the same Gson instance.
                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                DietPlanDaysDO dietPlanDaysDO = gson.fromJson(json, DietPlanDaysDO.class);
                // owner.listener has to be assigned before this request completes.
                owner.listener.onDietPlanDaysLoaded(dietPlanDaysDO);
            } else {
                owner.listener.onRequestFailed("trainer-diet-days/");
            }

        } catch (Exception e) {
            owner.listener.onRequestFailed("trainer-diet-days/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancelled calls also arrive here and are reported as failures, with no separate case for
        // them.
        owner.listener.onRequestFailed("trainer-diet-days/");
    }
}
