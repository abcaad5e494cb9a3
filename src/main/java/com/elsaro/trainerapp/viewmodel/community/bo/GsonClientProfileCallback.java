/*
 * Turns a user-profile response into a ClientProfileDO and passes it to the repository's
 * communityView. It calls onError for a non-success status, any exception or a network failure.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GsonClientProfileCallback implements Callback<BaseResponseDO> {
    /**
     * Kept so that responses can reach communityView, which every branch dereferences.
     */
    public final CommunityRepository repository;

    public GsonClientProfileCallback(CommunityRepository cr){
        repository = cr;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serialising getData() back to JSON and parsing it as ClientProfileDO converts
                // the data field into the typed profile model.
                ClientProfileDO cpdo = gson.fromJson(gson.toJson(response.body().getData()), ClientProfileDO.class);
                repository.communityView.onProfileLoaded(cpdo);
            } else {
                repository.communityView.onError();
            }
        } catch (Exception e) {
            repository.communityView.onError();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        repository.communityView.onError();
        AppLog.logError(t.getLocalizedMessage());
    }
}
