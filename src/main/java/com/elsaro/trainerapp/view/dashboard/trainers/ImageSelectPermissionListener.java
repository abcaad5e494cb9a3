/*
 * Receives the result of a runtime permission request. When permission is granted it continues
 * into the activity's image selection with the view that started the request. When it is denied it
 * shows a long snackbar on the activity's root layout instead.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.view.View;

import com.gun0912.tedpermission.PermissionListener;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ImageSelectPermissionListener implements PermissionListener {
    public final TrainerProfileActivity activity;
    public final View view;

    public ImageSelectPermissionListener(TrainerProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        CommonUtils.showSnackbar(activity.rootLayout, "Permission denied!", Snackbar.LENGTH_LONG);
    }

    @Override
    public void onPermissionGranted() {
        // The stored view is passed through so the activity handles the same click that triggered
        // the permission request.
        activity.onSelectImageClick(view);
    }
}
