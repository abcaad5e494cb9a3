/*
 * Handles the reply to a device-token upload started by TokenSender. On a "success" status it
 * stores IS_TOKEN_UPDATED as false, posts the whole BaseResponseDO as a success event, and tells
 * the sender's listener to load home features. Any other status, a missing body or a network
 * failure is only logged.
 */
package com.elsaro.trainerapp.viewmodel.notification.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenSendCallback implements Callback<BaseResponseDO> {
    /**
     * Gives access to the sender's tokenCallback, which is read when the reply arrives, not when
     * the call was made.
     */
    public final TokenSender owner;

    public TokenSendCallback(TokenSender tokenSender) {
        this.owner = tokenSender;
    }

    /**
     * The cast to AppHomePageActivity throws ClassCastException if owner.tokenCallback is any
     * other Listener; without one (the token service) the send ends after storing the flag.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws NullPointerException here, and the catch below only logs it.
            AppLog.logError("" + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logError("Token sent to sever");
                // The preference and the success event are written before the cast below, so they
                // stay in effect even if the cast throws.
                AppPrefs.getInstance().putBoolean("IS_TOKEN_UPDATED", false);
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                BaseResponseDO responseCopy = gson.fromJson(json, BaseResponseDO.class);
                ((AppHomePageActivity) owner.tokenCallback).loadHomeFeatures();
            } else {
                AppLog.logError("Sending Token failed");
            }

        } catch (Exception e) { // Any conversion error
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) { // Network error, invalid response etc from server
        AppLog.logError(t.getLocalizedMessage());
    }
}
