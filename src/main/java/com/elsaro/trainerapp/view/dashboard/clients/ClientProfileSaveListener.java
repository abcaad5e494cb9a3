/*
 * Runs when the lookup of the current user's profile document finishes and decides between opening
 * the web view page and first creating that document. A failed lookup closes the shared progress
 * dialog and stops there. When the user document is missing, a new one is written under
 * users/<uid>. The write's outcome goes to separate success and failure listeners, which run on
 * the main thread.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ClientProfileSaveListener implements OnCompleteListener<DocumentSnapshot> {

    public final NewClientProfileActivity activity;

    public ClientProfileSaveListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        Objects.requireNonNull(activity);
        if (!task.isSuccessful()) {
            // CommonUtils.dialog is a shared static dialog, so it is checked before it is
            // dismissed on each exit path.
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            return;
        }
        DocumentSnapshot profileSnapshot = task.getResult();

        // An existing user document opens the page directly; otherwise it is created first
        if (profileSnapshot.exists()) {
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            activity.startActivity(new Intent(activity, SpecialWebViewActivity.class));
            return;
        }

        String uid = FirebaseAuth.getInstance().getUid();
        // This throws NullPointerException when no user is signed in, so the write is never
        // attempted without a uid.
        Objects.requireNonNull(uid);
        DocumentReference userDocRef = FirebaseFirestore.getInstance()
                .collection("users")
                .document(uid);

        // Both timestamps use FieldValue.serverTimestamp, so the server fills them in at write
        // time. The fields put as null are still sent, so the document holds these keys with null
        // values.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("createdAt", FieldValue.serverTimestamp());
        userMap.put("firstName", "(TTT)");
        userMap.put("imageUrl", "https://assets.example/images/logo.png");
        // The lastName field takes the stored preference under USER_F_NAME, or an empty string if
        // it is not set.
        userMap.put("lastName", AppPrefs.getInstance().getString("USER_F_NAME", ""));
        userMap.put("lastSeen", null);
        userMap.put("metadata", null);
        userMap.put("role", null);
        userMap.put("updatedAt", FieldValue.serverTimestamp());

        // set replaces the whole document at this path with exactly the fields in userMap.
        Task<Void> writeTask = userDocRef.set(userMap);
        ProfileSaveSuccessListener successListener =
                new ProfileSaveSuccessListener(activity);
        // Both listeners get the activity and are attached to the main-thread executor, so they
        // can touch UI safely.
        writeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        ProfileSaveFailureListener failureListener =
                new ProfileSaveFailureListener(activity);
        writeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
