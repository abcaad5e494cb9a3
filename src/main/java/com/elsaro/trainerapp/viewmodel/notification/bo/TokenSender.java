/*
 * Sends the device token for the trainer id kept in preferences to the device-token endpoint and
 * hands the reply to TokenSendCallback.
 */
package com.elsaro.trainerapp.viewmodel.notification.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.notification.interfaces.NotificationInterface;

public class TokenSender {
    /**
     * Only TokenSendCallback reads this, and only once a reply arrives, so setting it after
     * sendToken but before the reply still takes effect.
     */
    public Listener tokenCallback;
    public static NotificationInterface notificationApi = RetrofitClient.getRetrofit().create(NotificationInterface.class); // will return BaseResponseDO

    public interface Listener {
    }

    public TokenSender(Context context) {
    }

    public void sendToken(String token) {
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // The id defaults to "0" when the preference is missing, so "0" means no trainer is stored
        // and no request is made.
        if (trainerUserId.equals("0")) {
            AppLog.logError("Failed to send token as customer id is not present");
            return;
        }
        AppLog.logError("Sending token");
        notificationApi.sendTokenToServer(CalculatorConstants.authToken, "application/x-www-form-urlencoded", trainerUserId, token)
                .enqueue(new TokenSendCallback(TokenSender.this)); // Sending token to server along with trainer user id
    }

}
