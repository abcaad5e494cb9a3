/*
 * Loads community categories into the view held by CommunityRepository. A "success" reply is
 * converted to CommunityCategoryListDO and passed to repository.communityView.onCategoriesLoaded.
 * Every other outcome ends in communityView.onError, and no event is posted. communityView is read
 * from the repository when the reply arrives, not when the callback is built.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListCallback implements Callback<BaseResponseDO> {

    private final CommunityRepository repository;

    public CategoryListCallback(CommunityRepository repository) {
        this.repository = repository;

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Community Category List " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();

                // getData() is written back to JSON text and parsed into CommunityCategoryListDO,
                // so the typed object is built from whatever form Gson gave the data. A shape
                // mismatch throws and lands in onError.
                String jsonTxt = gson.toJson(response.body().getData());

                CommunityCategoryListDO ccldo = gson.fromJson(jsonTxt, CommunityCategoryListDO.class);
                repository.communityView.onCategoriesLoaded(ccldo);
            } else {
                // A failed status, an exception and a network failure all call
                // onError. Nothing is reported to CommonUtils.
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
