/*
 * Handles the outcome of the image permission request on the client profile screen. Denial shows a
 * toast and finishes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class ProfileImagePermissionListener implements PermissionListener {
    public final ClientsProfileActivity activity;
    public final View view;

    public ProfileImagePermissionListener(ClientsProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before onSelectImageClick is called again with the same view, so the
        // second call can go straight to picking.
        activity.pickImageDirectly = true;
        activity.onSelectImageClick(view);
    }
}
