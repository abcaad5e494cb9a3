/*
 * Relays the permission result to the image-add screen: a grant sets the activity's
 * permissionGranted flag first, so the repeated onSelectImageClick call with the stored anchor
 * view sees it set; a denial shows a short toast and finishes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.view.View;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class ImagePermissionListener implements PermissionListener {
    public final TrainerImageAddActivity activity;
    public final View anchorView;

    public ImagePermissionListener(TrainerImageAddActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onPermissionGranted() {
        activity.permissionGranted = true;
        activity.onSelectImageClick(anchorView);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
