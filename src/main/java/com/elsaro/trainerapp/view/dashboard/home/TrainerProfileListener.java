/*
 * Continues the sign-in chain after a new Firebase account has been created. On success it writes
 * a users document keyed by the new user's id, with the stored trainer name and a generated avatar
 * URL. SaveSuccessListener or SaveFailureListener then handles the result on the main thread. On
 * failure it closes the progress dialog and shows the exception in a toast.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.elsaro.trainerapp.utils.AppPrefs;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class TrainerProfileListener implements OnCompleteListener {
    public final HomeFragment fragment;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Avatar image generated from the trainer's name
            String imageUrl = "https://eu.ui-avatars.com/api/?name=" + AppPrefs.getInstance().getString("TRAINER_NAME", "Trainer")
                    + "&background=2BC289&color=fff&size=256";
            CollectionReference users = FirebaseFirestore.getInstance().collection("users");
            String uid = FirebaseAuth.getInstance().getUid();
            // Throws NullPointerException if no user is signed in, before the write starts.
            Objects.requireNonNull(uid);
            DocumentReference userDocument = users.document(uid);
            HashMap<String, Object> map = new HashMap<>();
            // The same server timestamp fills createdAt and updatedAt.
            FieldValue timestamp = FieldValue.serverTimestamp();
            map.put("createdAt", timestamp);
            // A stored name Ana gives an avatar URL ending
            // ?name=Ana&background=2BC289&color=fff&size=256; with no stored name, firstName is
            // empty while the URL uses Trainer.
            map.put("firstName", AppPrefs.getInstance().getString("TRAINER_NAME", ""));
            map.put("imageUrl", imageUrl);
            map.put("lastName", "");
            map.put("lastSeen", null);
            map.put("metadata", null);
            map.put("role", null);
            map.put("updatedAt", timestamp);
            // set replaces any document already at this id.
            Task<Void> saveTask = userDocument.set(map);
            SaveSuccessListener successListener = new SaveSuccessListener(fragment);
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            saveTask.addOnSuccessListener(mainExecutor, successListener);
            saveTask.addOnFailureListener(mainExecutor, new SaveFailureListener(fragment));
        } else {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "AUTHENTICATION FAILED." + task.getException(), Toast.LENGTH_SHORT).show();
        }
    }

    public TrainerProfileListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
