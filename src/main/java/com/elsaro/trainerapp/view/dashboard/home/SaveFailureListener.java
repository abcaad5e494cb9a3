/*
 * Ends a failed Firestore user-document save: closes the home screen's progress dialog if it is
 * showing and shows a toast with the exception message.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.widget.Toast;

import androidx.annotation.NonNull;

public class SaveFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final HomeFragment fragment;

    public SaveFailureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(@NonNull Exception e) {
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        Toast.makeText(fragment.requireActivity(),"AUTHENTICATION FAILED."+e.getMessage(),Toast.LENGTH_SHORT).show();

    }

}
