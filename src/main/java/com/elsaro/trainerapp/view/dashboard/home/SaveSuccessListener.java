/*
 * Ends a successful Firestore user-document save for HomeFragment. It shows a confirmation toast,
 * closes the progress dialog if it is showing and opens SpecialWebViewActivity, the same screen
 * reached when the document already existed.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.Intent;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

public final class SaveSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final HomeFragment fragment;

    @Override
    public final void onSuccess(Object result) {
        Toast.makeText(fragment.requireActivity(), "DATA SAVED TO FIRE STORE", Toast.LENGTH_SHORT).show();
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.startActivity(new Intent(fragment.requireActivity(), SpecialWebViewActivity.class));
    }

    public SaveSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
