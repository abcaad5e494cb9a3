/*
 * On a "success" status the response data is posted as a ReminderListDO event; any other status
 * posts the whole body as an error response, and exceptions or transport failures post their
 * message, all tagged with the repository's className on the application context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderListCallback implements Callback<BaseResponseDO> {
    public final ClientRepository clientRepository;

    public ReminderListCallback(ClientRepository clientRepository) {
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The comparison is exact, so any other status text, including a differently cased
            // "Success", takes the error branch.
            if (response.body().getStatus().equals("success")) {

                CommonUtils.postSuccessEvent(ReminderListDO.class, response.body().getData());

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
