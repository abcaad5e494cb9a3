package com.elsaro.trainerapp.viewmodel.notification.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the device-token upload result and, on success, continues home loading.
 */
public class TokenSendCallback implements Callback<BaseResponseDO> {
    public final TokenSender owner;

    public TokenSendCallback(TokenSender tokenSender) {
        this.owner = tokenSender;
    }

    /**
     * The casts to AppHomePageActivity throw ClassCastException if owner.tokenCallback is any
     * other Listener.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and goes to the catch block.
            AppLog.logError("" + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logError("Token sent to sever");
                // Stored as false after a successful send.
                AppPrefs.getInstance().putBoolean("IS_TOKEN_UPDATED", false);
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                BaseResponseDO responseCopy = gson.fromJson(json, BaseResponseDO.class);
                ((AppHomePageActivity) owner.tokenCallback).loadHomeFeatures();
            } else {
                AppLog.logError("Sending Token failed");
                Objects.requireNonNull((AppHomePageActivity) owner.tokenCallback);
            }

        } catch (Exception e) { // Any conversion error
            AppLog.logError(e.getLocalizedMessage());
            // requireNonNull throws NullPointerException when tokenCallback is null; that
            // exception escapes the catch block.
            Objects.requireNonNull((AppHomePageActivity) owner.tokenCallback);
        }
    }

    /**
     * Also requires tokenCallback non-null, otherwise this throws on the callback thread.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) { // Network error, invalid response etc from server
        AppLog.logError(t.getLocalizedMessage());
        Objects.requireNonNull((AppHomePageActivity) owner.tokenCallback);
    }
}
