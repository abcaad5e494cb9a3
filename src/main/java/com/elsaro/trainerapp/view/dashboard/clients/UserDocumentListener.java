/*
 * After an account is created, writes a user profile document to the Firestore "users" collection
 * under the signed-in user's uid. Success goes to NewClientSaveListener and failure to
 * AuthFailureListener, both run on the main thread. If account creation failed, it closes the
 * shared progress dialog and shows the exception in a toast.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class UserDocumentListener implements OnCompleteListener {

    public final NewClientProfileActivity activity;

    public UserDocumentListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            final Map user = new HashMap();
            // serverTimestamp is a placeholder that the server replaces with its own time, so
            // createdAt and updatedAt do not depend on the device clock.
            user.put("createdAt", FieldValue.serverTimestamp());
            user.put("firstName", AppPrefs.getInstance().getString("TRAINER_NAME", ""));
            // The avatar image address is built from the trainer name, with "Trainer" used when
            // none is stored.
            user.put("imageUrl", "https://eu.ui-avatars.com/api/?name=" + AppPrefs.getInstance().getString("TRAINER_NAME", "Trainer") + "&background=2BC289&color=fff&size=256");
            user.put("lastName", "");
            user.put("lastSeen", null);
            user.put("metadata", null);
            user.put("role", null);
            user.put("updatedAt", FieldValue.serverTimestamp());
            // requireNonNull throws a NullPointerException when FirebaseAuth has no current user,
            // before any write starts, and set() replaces the whole document.
            FirebaseFirestore.getInstance().collection("users").document(Objects.requireNonNull(FirebaseAuth.getInstance().getUid())).set(user).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new NewClientSaveListener(activity)).addOnFailureListener(TaskExecutors.MAIN_THREAD, new AuthFailureListener(activity));
        } else {
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            Toast.makeText(activity, "AUTHENTICATION FAILED." + task.getException(), Toast.LENGTH_SHORT).show();
        }
    }
}
