/*
 * Handles a subscription-list reply: the body is logged, then a "success" status posts the data as
 * a list event typed by SubscriptionListTypeToken, while other statuses, exceptions and failures
 * report errors against the static ClientRepository.context and its class name.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionListCallback implements Callback<BaseResponseDO> {
    public SubscriptionListCallback(ClientRepository clientRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // toString on the body runs before the status check, so a null body throws here and
            // the catch reports it.
            AppLog.logError("Subscription " + response.body().toString());
            if (response.body().getStatus().equals("success")) {


                // The token supplies the full List<FCCustomerSubscriptionDO> type, which a plain
                // class literal cannot express.
                CommonUtils.postArrayEvent(new SubscriptionListTypeToken(this).getType(), response.body().getData());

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
