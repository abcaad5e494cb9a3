/*
 * Handles the confirm button of the home page's logout dialog by clearing the stored session and
 * moving to the sign-in screen.
 */
package com.elsaro.trainerapp.view.dashboard;

import android.content.DialogInterface;
import android.content.Intent;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.signin.SignInActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final AppHomePageActivity activity;

    public LogoutClickListener(AppHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Keeps only the device token, unit choices and FC name and image, so the next sign-in
        // starts fresh.
        AppPrefs.getInstance().resetSession();
        Intent loginIntent = new Intent(activity, SignInActivity.class);
        loginIntent.putExtra("isSignIn", true);
        activity.startActivity(loginIntent);
        // Closing the home page means Back from sign-in cannot return to it.
        activity.finish();
    }
}
