/*
 * Handles a reply whose payload is the whole BaseResponseDO envelope. A status of exactly
 * "success" posts the body itself as a BaseResponseDO success event. Any other status, a transport
 * failure, or an exception while reading the reply posts an API error tagged with the repository's
 * className against the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback3 implements Callback<BaseResponseDO> {
    /**
     * Read only for its className, which tags every error this callback posts.
     */
    public final ClientRepository viewModel;

    public BaseResponseCallback3(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
        }
    }
}
