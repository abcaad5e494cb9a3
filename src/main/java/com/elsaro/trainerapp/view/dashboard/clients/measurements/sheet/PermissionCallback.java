/*
 * Receives the TedPermission result for ImageViewerSheet. On denial it shows a short toast. On
 * grant it sets the sheet's permissionGranted, so later taps save directly, and it starts saving
 * all images at once.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class PermissionCallback implements PermissionListener {

    public final ImageViewerSheet fragment;

    public PermissionCallback(ImageViewerSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(fragment.getContext(), "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionGranted() {
        fragment.permissionGranted = true;
        ImageViewerSheet.saveAllImages(fragment);
    }
}
