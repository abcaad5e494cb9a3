package com.elsaro.trainerapp.view.dashboard.diary;

import com.google.android.gms.tasks.j;
import com.google.android.gms.tasks.k;
import com.google.android.gms.tasks.m;
import com.google.android.gms.tasks.m0;
import com.google.firebase.storage.h0;
import com.google.firebase.storage.l;
import com.google.firebase.storage.o0;

/**
 * Runs when the storage upload ends; it asks for the download URL of storageRef and passes that
 * result to UploadSuccessListener.
 */
public class ImageUploadListener implements com.google.android.gms.tasks.e<o0.a> {

    public final AddDiaryActivity activity;
    public final l storageRef;

    public ImageUploadListener(AddDiaryActivity context, l reference) {
        activity = context;
        storageRef = reference;
    }

    @Override
    public void a(j<o0.a> task) {
        // Request the download URL of the uploaded file
        k taskSource = new k<>();
        h0.c.execute(new com.google.firebase.storage.d(storageRef, taskSource));
        m0 downloadUrlTask = taskSource.a;
        downloadUrlTask.h(m.a, new UploadSuccessListener(this));
    }
}
