// Stand-in for com.google.firebase.storage.FirebaseStorage (library not served): a small working
// replacement that stores uploaded files as local files under one folder, by their path.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) { this.root = root; }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            // Unlike the library, which throws when no default FirebaseApp exists, this falls back
            // to the running process, then to the temp folder.
            Context context = appContext();
            File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            instance = new FirebaseStorage(new File(base, "firebase-storage"));
        }
        return instance;
    }

    public StorageReference getReference() { return new StorageReference(this, ""); }

    public StorageReference getReference(String location) { return getReference().child(location); }

    File fileFor(String path) { return new File(root, path); }

    /** The application, from FirebaseApp when it was initialised, else from the running process. */
    static Context appContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (RuntimeException notInitialised) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
