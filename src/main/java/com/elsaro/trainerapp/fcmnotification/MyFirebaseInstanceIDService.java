package com.elsaro.trainerapp.fcmnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.notification.bo.TokenSender;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService
{
    public static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    /**
     * Stores the current token in two preference stores, sends it on, subscribes to "General" and
     * broadcasts "registrationComplete". The parameter token is not used; the token is read back
     * from the instance instead.
     */
    @Override
    public void onNewToken(String token)
    {
        // A missing token is null, which is still stored, sent and broadcast like any other
        // value.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", refreshedToken);

        // commit() writes synchronously, so "regId" is on disk before the token is sent or
        // broadcast.
        editor.commit();
        AppPrefs.getInstance().putString("device_token",refreshedToken);
        Log.e(TAG, "sendRegistrationToServer");
        TokenSender tokenSender = new TokenSender(getApplicationContext());
        tokenSender.sendToken(refreshedToken);
        FirebaseMessaging.getInstance().subscribeToTopic("General");
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        // Set last, after the send, subscribe and broadcast calls have been issued.
        AppPrefs.getInstance().putBoolean("IS_TOKEN_UPDATED", true);
    }
}
