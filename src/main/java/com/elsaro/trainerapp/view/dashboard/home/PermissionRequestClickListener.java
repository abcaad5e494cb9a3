/*
 * Click handler that asks Android for the given permissions on behalf of the given activity; the
 * result comes back to that activity under request code 2.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class PermissionRequestClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestClickListener(QRScanner scanner, Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity,
                permissions,
                2);
    }
}
