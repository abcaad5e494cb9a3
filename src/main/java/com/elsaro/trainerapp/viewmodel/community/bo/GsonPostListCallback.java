/*
 * Converts a post-list response into a CommunityPostListDO and hands it to the repository's
 * communityView.onPostListLoaded. A non-success status, any exception while reading or converting,
 * or a network failure all end in onError.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GsonPostListCallback implements Callback<BaseResponseDO> {
    public final CommunityRepository repository;

    public GsonPostListCallback(CommunityRepository cr){
        repository = cr;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log line is prefixed "post list"; a null body throws here and is handled as
            // onError.
            AppLog.logError("post list "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-tripping getData() through Gson's JSON lets the same parser map it onto
                // the typed CommunityPostListDO.
                CommunityPostListDO cpldo = gson.fromJson(gson.toJson(response.body().getData()), CommunityPostListDO.class);
                repository.communityView.onPostListLoaded(cpldo);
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
