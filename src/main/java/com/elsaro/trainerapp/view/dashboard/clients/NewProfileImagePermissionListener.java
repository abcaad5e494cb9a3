/*
 * Handles the outcome of the image permission request on the new client profile screen. Denial
 * shows a toast and closes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class NewProfileImagePermissionListener implements PermissionListener {
    public final NewClientProfileActivity activity;
    public final View view;

    public NewProfileImagePermissionListener(NewClientProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {

        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT)
                .show();
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before calling onSelectImageClick with the original view, so that method
        // runs knowing permission was granted.
        activity.canSelectImage = true;
        activity.onSelectImageClick(view);
    }
}
