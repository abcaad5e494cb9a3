/*
 * Logs a subscription-summary reply and, on a "success" status, posts its data as a
 * SubscriptionSummaryDO event; other statuses go to postErrorResponse tagged with the static
 * context's class name but without a context, while exceptions and transport failures go with that
 * context to StringOps.reportErrorWithClassName.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.clients.subscription.SubscriptionSummaryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionSummaryCallback implements Callback<BaseResponseDO> {

    /**
     * The repository argument is not kept, so a ClientRepository must already have set the static
     * context before a reply arrives.
     */
    public SubscriptionSummaryCallback(ClientRepository clientRepository) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Subscription Summary " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                CommonUtils.postSuccessEvent(SubscriptionSummaryDO.class, response.body().getData());

            } else {

                CommonUtils.postErrorResponse(response.body(), ClientRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(ClientRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(ClientRepository.context, t.getLocalizedMessage());
    }
}
