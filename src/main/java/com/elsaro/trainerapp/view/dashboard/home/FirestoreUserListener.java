/*
 * Continues after a Firestore user-document read started from HomeFragment. When the document
 * exists, the progress dialog is closed and SpecialWebViewActivity opens. When it is missing, a
 * users document keyed by the signed-in user's id is written, and SaveSuccessListener or
 * SaveFailureListener finishes the flow on the main thread. A failed read only closes the dialog
 * and shows no message.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class FirestoreUserListener implements OnCompleteListener {
    public final HomeFragment fragment;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The result is cast to DocumentSnapshot, so this listener must be attached to a
            // single-document get and not to a query.
            if (((DocumentSnapshot) task.getResult()).exists()) {
                // The user document already exists
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.startActivity(new Intent(fragment.requireActivity(), SpecialWebViewActivity.class));
            } else {
                CollectionReference users = FirebaseFirestore.getInstance().collection("users");
                String uid = FirebaseAuth.getInstance().getUid();
                // Throws NullPointerException when no user is signed in, before anything is
                // written.
                Objects.requireNonNull(uid);
                DocumentReference userDocument = users.document(uid);
                HashMap<String, Object> map = new HashMap<>();
                // One server timestamp value fills both createdAt and updatedAt, so both resolve
                // to the server's write time.
                FieldValue timestamp = FieldValue.serverTimestamp();
                map.put("createdAt", timestamp);
                // firstName is a fixed string, and lastName comes from the stored USER_F_NAME
                // preference with an empty default; lastSeen, metadata and role are written as
                // explicit nulls.
                map.put("firstName", "(TTT)");
                map.put("imageUrl", "https://assets.example/logo.png");
                map.put("lastName", AppPrefs.getInstance().getString("USER_F_NAME", ""));
                map.put("lastSeen", null);
                map.put("metadata", null);
                map.put("role", null);
                map.put("updatedAt", timestamp);
                // set replaces the whole document at that id rather than merging fields.
                Task<Void> saveTask = userDocument.set(map);
                SaveSuccessListener successListener = new SaveSuccessListener(fragment);
                Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                saveTask.addOnSuccessListener(mainExecutor, successListener);
                saveTask.addOnFailureListener(mainExecutor, new SaveFailureListener(fragment));
            }
        } else if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    public FirestoreUserListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
