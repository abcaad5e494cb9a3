/*
 * Shows and broadcasts the result of a client notification request: on a "success" status it first
 * toasts the server's message on the given context and then posts the whole body as a
 * BaseResponseDO event, while other statuses, exceptions and failures post errors tagged "NOTIF"
 * on that same context.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import android.content.Context;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCallback implements Callback<BaseResponseDO> {
    public final Context context;

    /**
     * Only the context is kept; errors use the fixed "NOTIF" tag instead of a repository's
     * className.
     */
    public NotificationCallback(ClientRepository clientRepository, Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            if (response.body().getStatus().equals("success")) {


                CommonUtils.showMessageToast(context, response.body().getMessage());
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());


            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), "NOTIF", context, false);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), "NOTIF", context, false);
        }


    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), "NOTIF", context, false);
    }
}
