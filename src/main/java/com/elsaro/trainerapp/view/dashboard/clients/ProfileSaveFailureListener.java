/*
 * On a failed save, closes the shared CommonUtils progress dialog when it is showing and shows a
 * failure toast; the exception itself is not read.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.elsaro.trainerapp.utils.CommonUtils;

public class ProfileSaveFailureListener implements OnFailureListener {

    public final NewClientProfileActivity activity;

    public ProfileSaveFailureListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        if (CommonUtils.dialog.isShowing()) {
            CommonUtils.dialog.dismiss();
        }
        Toast.makeText(activity, "FAILED TO SAVE DATA", Toast.LENGTH_SHORT).show();
    }
}
