/*
 * Reacts to a failed authentication task on the new client profile screen by closing the shared
 * progress dialog, if it is open, and showing a short toast with the exception message.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.elsaro.trainerapp.utils.CommonUtils;

public class AuthFailureListener implements OnFailureListener {
    public final NewClientProfileActivity activity;

    public AuthFailureListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (CommonUtils.dialog.isShowing()) {
            CommonUtils.dialog.dismiss();
        }
        Toast.makeText(activity, "AUTHENTICATION FAILED."+ e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
