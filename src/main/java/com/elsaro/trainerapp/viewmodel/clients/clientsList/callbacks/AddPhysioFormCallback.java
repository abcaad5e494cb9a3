/*
 * Reports the result of saving a physio form to the repository's listener. Only a body with status
 * exactly "success" reaches onPhysioFormSaved, as a Gson-rebuilt BaseResponseDO. An error status,
 * any exception thrown while reading the body and a transport failure each call onError with the
 * same key, "add-physio-form/".
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPhysioFormCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public AddPhysioFormCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging calls toString on the body first, so a null body from a non-2xx reply throws
            // here and ends in onError.
            AppLog.logDebug("Add PhysioForm Info "+response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO baseResponse = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                viewModel.listener.onPhysioFormSaved(baseResponse);
            } else {
                viewModel.listener.onError("add-physio-form/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("add-physio-form/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("add-physio-form/");
    }
}
