/*
 * Receives the outcome of the permission request made by ProgressComparisonActivity. A grant marks
 * the activity and saves its screenshot at once; a denial only shows a short toast.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class PermissionResultListener implements PermissionListener {
    public final ProgressComparisonActivity activity;

    public PermissionResultListener(ProgressComparisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Setting the flag first lets later save taps call saveScreenshot directly without asking
        // again.
        activity.storagePermissionGranted = true;
        activity.saveScreenshot();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity.getApplicationContext(), "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }
}
