/*
 * Retrofit callback that turns a BaseResponseDO reply into an app event. A body whose status
 * equals "success" is posted whole as a BaseResponseDO success event. Any other status, a thrown
 * exception or a transport failure is posted as an API error tagged with the repository's
 * className and the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public BaseResponseCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A non-2xx reply reaches onResponse with a null body, so reading the body throws and the
        // catch branch reports the exception message instead.
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(),
                        viewModel.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),
                    viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(),
                viewModel.className, AppApplication.appContext, true);
    }
}
