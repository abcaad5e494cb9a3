/*
 * Reports the result of deleting an added client to the repository's listener. A "success" body is
 * rebuilt through Gson and passed to onClientDeleted. An error status, any exception and a network
 * failure all call onError with "delete-added-client/".
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddedClientCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public DeleteAddedClientCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Nothing is logged before this check, so a null body from a non-2xx reply first
            // throws here.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip yields a new BaseResponseDO for the listener, detached from
                // Retrofit's object.
                BaseResponseDO baseResponse = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                viewModel.listener.onClientDeleted(baseResponse);
            } else {
                viewModel.listener.onError("delete-added-client/");
            }
        } catch (Exception e) {
            viewModel.listener.onError("delete-added-client/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        viewModel.listener.onError("delete-added-client/");
    }
}
