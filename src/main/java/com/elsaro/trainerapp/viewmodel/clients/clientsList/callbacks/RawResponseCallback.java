/*
 * Posts the complete BaseResponseDO, not just its data, as the success event when the status
 * equals "success". Other statuses post the status string as an API error. Exceptions and network
 * failures post their localized message, each tagged with the repository's className and the
 * application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RawResponseCallback implements Callback<BaseResponseDO> {
    public final ClientRepository viewModel;

    public RawResponseCallback(ClientRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The body itself is the event payload, so listeners read status and data from the
                // envelope rather than from a typed model.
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
