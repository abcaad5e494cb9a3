/*
 * Handles the outcome of the permission request for choosing a form image. Denial shows a long
 * snackbar on the form's main container. Approval opens the cropper library's image source
 * chooser, and its result returns to the activity under PICK_IMAGE_CHOOSER_REQUEST_CODE.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import com.google.android.material.snackbar.Snackbar;
import com.canhub.cropper.CropImage;
import com.gun0912.tedpermission.PermissionListener;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class FormImagePermissionListener implements PermissionListener {
    public final CustomerInformationFormActivity activity;

    public FormImagePermissionListener(CustomerInformationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        CommonUtils.showSnackbar(activity.mainContainer, "Permission denied!", Snackbar.LENGTH_LONG);
    }

    @Override
    public void onPermissionGranted() {
        activity.startActivityForResult(CropImage.getPickImageChooserIntent(activity), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }
}
