/*
 * Handles the result of a Firebase sign-in for NewClientProfileActivity. On success it moves on to
 * loadTrainerDocument. A user-collision error closes the progress dialog and reports failure. Any
 * other error creates an account from the stored TRAINER_USER_ID and hands that result to
 * UserDocumentListener.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

public final class SignInCompleteListener implements OnCompleteListener {

    public final NewClientProfileActivity activity;
    public final FirebaseAuth auth;

    public SignInCompleteListener(NewClientProfileActivity activity, FirebaseAuth auth) {
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "SIGN IN SUCCESS", Toast.LENGTH_SHORT).show();
            activity.loadTrainerDocument();
        } else if (task.getException() instanceof FirebaseAuthUserCollisionException) {
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            Toast.makeText(activity, "USER EXISTS BUT SIGN IN FAILED", Toast.LENGTH_SHORT).show();
        } else {
            // The account email is built from the stored trainer id, which defaults to empty. The
            // listener is scoped to the activity, so Task stops calling it once the activity
            // stops.
            auth.createUserWithEmailAndPassword("TRAINER" + AppPrefs.getInstance().getString("TRAINER_USER_ID", "") + ".USER@MAIL.EXAMPLE", "<PASSWORD>").addOnCompleteListener(activity, new UserDocumentListener(activity));
        }
    }
}
