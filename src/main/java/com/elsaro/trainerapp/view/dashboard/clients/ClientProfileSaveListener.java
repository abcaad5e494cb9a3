package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Handles the completion of a profile lookup task. It either opens SpecialWebViewActivity straight
 * away or first writes a new document under "users" keyed by the signed-in uid.
 */
public final class ClientProfileSaveListener implements com.google.android.gms.tasks.e {

    public final NewClientProfileActivity activity;

    public ClientProfileSaveListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.google.android.gms.tasks.j task) {
        NewClientProfileActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // On this path the progress dialog is closed and nothing is written or opened.
        if (!task.q()) {
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            return;
        }
        com.google.firebase.firestore.g profileRef = (com.google.firebase.firestore.g) task.m();

        // An existing user document opens the page directly; otherwise it is created first
        if (profileRef.a()) {
            if (CommonUtils.dialog.isShowing()) {
                CommonUtils.dialog.dismiss();
            }
            activity.startActivity(new Intent(activity, SpecialWebViewActivity.class));
            return;
        }

        // This needs a signed-in user; requireNonNull throws if the uid is null.
        String uid = FirebaseAuth.getInstance().d();
        Objects.requireNonNull(uid);
        com.google.firebase.firestore.f userDocRef = FirebaseFirestore.b()
                .a("users")
                .a(uid);

        Map<String, Object> userMap = new HashMap<>();
        // createdAt and updatedAt receive the same value, so both are set by one write.
        userMap.put("createdAt", com.google.firebase.firestore.l.a);
        userMap.put("firstName", "(TTT)");
        userMap.put("imageUrl", "https://assets.example/images/logo.png");
        // lastName is read from the "USER_F_NAME" preference and falls back to an empty string.
        userMap.put("lastName", AppPrefs.getInstance().getString("USER_F_NAME", ""));
        userMap.put("lastSeen", null);
        userMap.put("metadata", null);
        userMap.put("role", null);
        userMap.put("updatedAt", com.google.firebase.firestore.l.a);

        // The activity's success and failure listeners decide what happens after the write, so the
        // dialog is not dismissed here.
        com.google.android.gms.tasks.j<Void> writeTask = userDocRef.b(userMap);
        NewClientProfileActivity.ProfileSaveSuccessListener successListener =
                new NewClientProfileActivity.ProfileSaveSuccessListener(activity);
        com.google.android.gms.tasks.m0<Void> successTask = (com.google.android.gms.tasks.m0<Void>) writeTask;
        successTask.h(com.google.android.gms.tasks.m.a, successListener);

        NewClientProfileActivity.ProfileSaveFailureListener failureListener =
                new NewClientProfileActivity.ProfileSaveFailureListener(activity);
        successTask.f(com.google.android.gms.tasks.m.a, failureListener);
    }
}
