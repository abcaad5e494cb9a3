/*
 * Handles the outcome of a runtime permission request for AddDiaryActivity: when granted it turns
 * on useFilePicker and opens the file chooser, and when denied it only shows a short toast.
 */
package com.elsaro.trainerapp.view.dashboard.diary;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class ImagePermissionListener implements PermissionListener {

    public final AddDiaryActivity activity;

    public ImagePermissionListener(AddDiaryActivity context) {
        activity = context;
    }

    @Override
    public void onPermissionGranted() {
        activity.useFilePicker = true;
        activity.showFileChooser();
    }

    /*------- Handles permission denied -----------*/
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }
}
