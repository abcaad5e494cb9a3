/*
 * After the user document is saved, shows a confirmation toast, closes the shared progress dialog
 * held in CommonUtils.dialog if it is showing, and opens SpecialWebViewActivity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

public final class NewClientSaveListener implements OnSuccessListener {

    public final NewClientProfileActivity activity;

    public NewClientSaveListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object results) {
        Toast.makeText(activity, "DATA SAVED TO FIRE STORE", Toast.LENGTH_SHORT).show();
        // The dialog is one shared static field, so it is checked before being dismissed.
        if (CommonUtils.dialog.isShowing()) {
            CommonUtils.dialog.dismiss();
        }

        Intent intent = new Intent(activity, SpecialWebViewActivity.class);
        activity.startActivity(intent);
    }
}
