/*
 * Posts a subscription's details as a SubscriptionDetailsDO event when the reply's status is
 * "success", and otherwise reports the body, the exception or the transport failure as an error.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.subscription.SubscriptionDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionDetailsCallback implements Callback<BaseResponseDO> {
    /**
     * The repository argument is not kept; the error tag and context come from the static
     * ClientRepository.context, so a repository must be constructed first and errors go to the
     * most recently constructed one's context class.
     */
    public SubscriptionDetailsCallback(ClientRepository clientRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {

                CommonUtils.postSuccessEvent(SubscriptionDetailsDO.class, response.body().getData());

            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
