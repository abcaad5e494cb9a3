/*
 * Turns the reply of an enqueued request into an event: a "success" status posts the whole
 * BaseResponseDO body, while any other status, a thrown exception or a transport failure posts an
 * error tagged with the repository's className on the application-wide context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback2 implements Callback<BaseResponseDO> {
    public final ClientRepository clientRepository;

    public BaseResponseCallback2(ClientRepository clientRepository) {
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

            try {
                // The match is exact and case-sensitive; a null body or null status throws here
                // and is reported by the catch below instead of escaping the callback.
                if (response.body().getStatus().equals("success")) {

                    CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());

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
