package com.elsaro.trainerapp.view.dashboard.home;

import android.content.Intent;

import com.google.android.gms.tasks.m;
import com.google.android.gms.tasks.m0;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.l;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Handles the lookup of the signed-in user's Firestore document: opens the chat screen when it
 * exists, otherwise creates it first.
 */
public final class FirestoreUserListener implements com.google.android.gms.tasks.e {
    public final HomeFragment fragment;

    @Override
    public final void a(com.google.android.gms.tasks.j task) {
        HomeFragment fragment = this.fragment;
        // A failed lookup only dismisses the progress dialog, with no message to the user.
        if (task.q()) {
            if (((com.google.firebase.firestore.g) task.m()).a()) {
                // The user document already exists
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.startActivity(new Intent(fragment.requireActivity(), SpecialWebViewActivity.class));
            } else {
                com.google.firebase.firestore.d users = FirebaseFirestore.b().a("users");
                String uid = FirebaseAuth.getInstance().d();
                // Fails fast when no user is signed in, rather than writing a document under a
                // null id.
                Objects.requireNonNull(uid);
                com.google.firebase.firestore.f userDocument = users.a(uid);
                HashMap<String, Object> map = new HashMap<>();
                // The same server timestamp marker is used for createdAt and updatedAt, so both
                // get the server's write time.
                com.google.firebase.firestore.k timestamp = l.a;
                map.put("createdAt", timestamp);
                map.put("firstName", "(TTT)");
                map.put("imageUrl", "https://assets.example/logo.png");
                map.put("lastName", AppPrefs.getInstance().getString("USER_F_NAME", ""));
                map.put("lastSeen", null);
                map.put("metadata", null);
                map.put("role", null);
                map.put("updatedAt", timestamp);
                com.google.android.gms.tasks.j<Void> saveTask = userDocument.b(map);
                HomeFragment.UserSavedListener successListener = new HomeFragment.UserSavedListener(fragment);
                m0<Void> saveTaskImpl = (m0<Void>) saveTask;
                Executor mainExecutor = m.a;
                // Success and failure callbacks run on the main thread, as they touch dialogs and
                // start activities.
                saveTaskImpl.h(mainExecutor, successListener);
                saveTaskImpl.f(mainExecutor, new HomeFragment.UserSaveFailedListener(fragment));
            }
        } else if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    public FirestoreUserListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
