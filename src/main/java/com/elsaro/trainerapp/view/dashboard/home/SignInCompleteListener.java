/*
 * Runs in the home screen's sign-in chain, after an email sign-in attempt. Success passes control
 * to HomeFragment.checkFirestoreUser, and the account-creation path passes it to
 * TrainerProfileListener. The progress dialog is closed here only on the invalid-credentials
 * branch; the later listeners close it on the other paths.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.elsaro.trainerapp.utils.AppPrefs;

/**
 * Handles the email sign-in result: on success checks the Firestore user, and on any failure other
 * than invalid credentials, creates the account instead.
 */
public final class SignInCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final HomeFragment fragment;
    public final FirebaseAuth auth;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(fragment.requireActivity(), "SIGN IN SUCCESS", Toast.LENGTH_SHORT).show();
            fragment.checkFirestoreUser();
        } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid credentials end the chain: no account is created and the dialog is closed.
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "USER EXISTS BUT SIGN IN FAILED", Toast.LENGTH_SHORT).show();
        } else {
            auth.createUserWithEmailAndPassword("TRAINER" + AppPrefs.getInstance().getString("TRAINER_USER_ID", "") + ".USER@MAIL.EXAMPLE", "YOUR_PASSWORD")
                    .addOnCompleteListener(fragment.requireActivity(), new TrainerProfileListener(fragment));
        }
    }

    public SignInCompleteListener(HomeFragment fragment, FirebaseAuth auth) {
        this.fragment = fragment;
        this.auth = auth;
    }
}
