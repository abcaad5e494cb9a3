/*
 * Delivers the trainer category list: on a "success" status the data payload is posted as a
 * ClientTrainerCategoryListDO event. Any other status is posted as the error text, and exceptions
 * or network failures are posted with their localized message, all tagged with the repository's
 * className.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientTrainerCategoryListCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public ClientTrainerCategoryListCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientTrainerCategoryListDO.class, response.body().getData());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit calls onFailure for transport problems and for cancellation; unlike the gym
        // list callback, this one reports a cancelled call as an error too.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                viewModel.className, AppApplication.appContext, true);
    }

}
