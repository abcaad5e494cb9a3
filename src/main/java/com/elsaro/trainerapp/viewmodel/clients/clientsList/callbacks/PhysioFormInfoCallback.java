/*
 * Loads physio form details for the repository's listener. The data of a "success" body becomes a
 * PhysiotheraphyFormDetailsDO and goes to onPhysioFormLoaded. All other outcomes call onError with
 * "physio-form-info/".
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysioFormInfoCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public PhysioFormInfoCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logDebug("Get PhysioForm Info "+response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serialising getData and parsing it as PhysiotheraphyFormDetailsDO turns the
                // generic payload into the typed class. A shape mismatch makes Gson throw, which
                // the catch turns into onError. A null data value reads back as null and is passed
                // to onPhysioFormLoaded unchanged.
                PhysiotheraphyFormDetailsDO formDetails = gson.fromJson(gson.toJson(response.body().getData()), PhysiotheraphyFormDetailsDO.class);
                viewModel.listener.onPhysioFormLoaded(formDetails);
            } else {
                viewModel.listener.onError("physio-form-info/");
            }
        }  catch (Exception e) {
            viewModel.listener.onError("physio-form-info/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("physio-form-info/");
    }
}
