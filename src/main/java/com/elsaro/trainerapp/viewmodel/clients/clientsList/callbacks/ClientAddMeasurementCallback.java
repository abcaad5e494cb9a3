/*
 * Reports the outcome of the request that ClientRepository.saveMeasurement enqueues: a "success"
 * status posts the response's data as a ClientAddMeasurementDO event, and anything else posts an
 * API error tagged with the repository's className on the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.measurement.ClientAddMeasurementDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientAddMeasurementCallback implements Callback<BaseResponseDO> {
    public final ClientRepository clientRepository;

    public ClientAddMeasurementCallback(ClientRepository clientRepository) {
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(ClientAddMeasurementDO.class, response.body().getData());
            } else {
                // Unlike the callbacks that pass the whole body to postErrorResponseWithContext,
                // only the status string is forwarded here as the error text, so any message
                // carried in the body is left out.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), clientRepository.className, AppApplication.appContext, true);
            }
        } catch (Exception e) {

            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), clientRepository.className, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), clientRepository.className, AppApplication.appContext, true);
    }
}
