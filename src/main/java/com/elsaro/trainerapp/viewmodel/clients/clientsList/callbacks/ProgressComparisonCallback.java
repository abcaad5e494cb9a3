/*
 * Loads progress comparison data for a client: success posts the data as a ProgressComparisonDO
 * success event, a different status hands the whole body to postErrorResponseWithContext, and
 * failures or exceptions post an API error.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.measurement.ProgressComparisonDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressComparisonCallback implements Callback<BaseResponseDO> {
    public ProgressComparisonCallback(ClientRepository viewModel) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Both the tag and the context come from the static ClientRepository.context as it is when
        // the reply arrives, with its runtime class name as the tag, so that field must be set
        // before this runs.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Progress Comparison "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ProgressComparisonDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }
}
