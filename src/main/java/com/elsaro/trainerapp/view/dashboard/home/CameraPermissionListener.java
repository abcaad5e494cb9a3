/*
 * Handles the camera permission result for the home screen: a denial shows a toast and closes the
 * whole host activity, while a grant sets the fragment's useQrScanner flag and starts QRScanner
 * for a result.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.Intent;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class CameraPermissionListener implements PermissionListener {
    public final HomeFragment fragment;

    public CameraPermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        Toast.makeText(fragment.getContext(), "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        fragment.getActivity().finish();

    }

    @Override
    public void onPermissionGranted() {
        fragment.useQrScanner=true;
        fragment.pendingIntent = new Intent(fragment.rootView.getContext(), QRScanner.class);
        // QRScanner answers with result code 100 on check-in and 101 on check-out.
        fragment.startActivityForResult(fragment.pendingIntent, 100);


    }

}
