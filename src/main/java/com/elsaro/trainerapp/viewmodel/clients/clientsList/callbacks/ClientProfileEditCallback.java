/*
 * Reports the result of a profile edit: success posts the plain string "OK" on the default
 * EventBus rather than a typed event, and any other status hands the whole body to
 * CommonUtils.postErrorResponse, tagged with the context's runtime class name.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import android.content.Context;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileEditCallback implements Callback<BaseResponseDO> {

    /**
     * Captured from the static ClientRepository.context when the callback is built, so later
     * changes to that static field do not affect this request's error reports.
     */
    private final Context requestContext;

    public ClientProfileEditCallback(ClientRepository viewModel) {
        requestContext = ClientRepository.context;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // reports the failure message against the client context
        StringOps.reportErrorWithClassName(requestContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Client Profile edit "+response.toString());
            if (response.body().getStatus().equals("success")) {
                EventBus.getDefault().post("OK");
            } else {
                CommonUtils.postErrorResponse(response.body(), requestContext.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(requestContext, e.getLocalizedMessage());
        }
    }
}
