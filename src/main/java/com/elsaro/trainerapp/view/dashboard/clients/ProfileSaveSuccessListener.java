/*
 * On a successful save, closes the shared CommonUtils progress dialog when it is showing, shows a
 * confirmation toast, and starts SpecialWebViewActivity from the given NewClientProfileActivity;
 * the result object is ignored.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

public class ProfileSaveSuccessListener implements OnSuccessListener {

    public final NewClientProfileActivity activity;

    public ProfileSaveSuccessListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object results) {
        if (CommonUtils.dialog.isShowing()) {
            CommonUtils.dialog.dismiss();
        }
        Toast.makeText(activity, "DATA SAVED TO FIRE STORE", Toast.LENGTH_SHORT).show();
        // The new screen is started on top of the profile activity, which is not finished here.
        Intent intent = new Intent(activity, SpecialWebViewActivity.class);
        activity.startActivity(intent);
    }

}
