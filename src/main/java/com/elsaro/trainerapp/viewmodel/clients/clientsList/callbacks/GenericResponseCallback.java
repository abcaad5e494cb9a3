/*
 * Handles replies that carry no typed payload by posting the whole BaseResponseDO under its own
 * class on status "success". Failures are tagged with the repository instance's className and
 * AppApplication.appContext. Any request sharing this callback produces an event of the same
 * class, so receivers cannot tell them apart by type.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<BaseResponseDO> {

    public final ClientRepository viewModel;

    public GenericResponseCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply has a null body, so it throws here and is reported through
            // postApiErrorForClassWithContext.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), viewModel.className, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),viewModel.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.className, AppApplication.appContext, true);
    }
}
