package com.elsaro.trainerapp.view.dashboard.trainers;

import android.view.View;

import com.gun0912.tedpermission.PermissionListener;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Callback for the runtime permission request made before picking an image.
 */
public class ImageSelectPermissionListener implements PermissionListener {
    public final TrainerProfileActivity activity;
    public final View view;

    public ImageSelectPermissionListener(TrainerProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // The last argument 0 is passed through as the snackbar duration.
        CommonUtils.showSnackbar(activity.rootLayout, "Permission denied!", 0);
    }

    @Override
    public void onPermissionGranted() {
        // The image picker opens only once permission is granted, and gets the view that started
        // the request.
        activity.onSelectImageClick(view);
    }
}
