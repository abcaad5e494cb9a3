/*
 * Handles a reminder request's reply: a "success" status posts the response's data as a ReminderDO
 * event, and any other status posts the whole body as an error response, tagged with the
 * repository's className on the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderCallback implements Callback<BaseResponseDO> {
    public final ClientRepository clientRepository;

    public ReminderCallback(ClientRepository clientRepository) {
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or missing status throws inside the try and is reported through
        // postApiErrorForClassWithContext with the exception's message, the same path transport
        // failures take in onFailure.
        try {
            if (response.body().getStatus().equals("success")) {

                CommonUtils.postSuccessEvent(ReminderDO.class, response.body().getData());

            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), clientRepository.className, AppApplication.appContext, true);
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
