package com.elsaro.trainerapp.view.dashboard.home;

import android.widget.Toast;

import com.google.android.gms.tasks.m;
import com.google.android.gms.tasks.m0;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.l;
import com.elsaro.trainerapp.utils.AppPrefs;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs after account creation: writes the new user's profile and then opens the chat screen.
 */
public final class TrainerProfileListener implements com.google.android.gms.tasks.e {
    public final HomeFragment fragment;

    @Override
    public final void a(com.google.android.gms.tasks.j task) {
        HomeFragment fragment = this.fragment;
        if (task.q()) {
            // Avatar image generated from the trainer's name
            String imageUrl = "https://eu.ui-avatars.com/api/?name=" + AppPrefs.getInstance().getString("TRAINER_NAME", "Trainer")
                    + "&background=2BC289&color=fff&size=256";
            com.google.firebase.firestore.d users = FirebaseFirestore.b().a("users");
            String uid = FirebaseAuth.getInstance().d();
            Objects.requireNonNull(uid);
            com.google.firebase.firestore.f userDocument = users.a(uid);
            HashMap<String, Object> map = new HashMap<>();
            com.google.firebase.firestore.k timestamp = l.a;
            map.put("createdAt", timestamp);
            map.put("firstName", AppPrefs.getInstance().getString("TRAINER_NAME", ""));
            map.put("imageUrl", imageUrl);
            map.put("lastName", "");
            map.put("lastSeen", null);
            map.put("metadata", null);
            map.put("role", null);
            map.put("updatedAt", timestamp);
            // Writing the whole map replaces the document, so fields left out here are not kept.
            com.google.android.gms.tasks.j<Void> saveTask = userDocument.b(map);
            SaveSuccessListener successListener = new SaveSuccessListener(fragment);
            m0 saveTaskImpl = (m0) saveTask;
            Executor mainExecutor = m.a;
            saveTaskImpl.h(mainExecutor, successListener);
            saveTaskImpl.f(mainExecutor, new SaveFailureListener(fragment));
        } else {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "AUTHENTICATION FAILED." + task.l(), Toast.LENGTH_SHORT).show();
        }
    }

    public TrainerProfileListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
