// Stand-in for com.google.firebase.storage.UploadTask (library not served): the result of putFile,
// whose listeners are added to the real gms Task it wraps.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Unlike the library's UploadTask, which is itself a Task, this only wraps one, and pause, cancel
 * and progress listeners are absent.
 */
public class UploadTask {
    private final Task<TaskSnapshot> task;

    UploadTask(Task<TaskSnapshot> task) { this.task = task; }

    public Task<TaskSnapshot> getTask() { return task; }
    public boolean isComplete() { return task.isComplete(); }
    public boolean isSuccessful() { return task.isSuccessful(); }
    public TaskSnapshot getResult() { return task.getResult(); }
    public Exception getException() { return task.getException(); }

    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public UploadTask addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference storage, long bytesTransferred) {
            this.storage = storage;
            this.bytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() { return storage; }
        public long getBytesTransferred() { return bytesTransferred; }
        /**
         * The total equals the bytes moved, since the copy has finished by the time the snapshot
         * exists.
         */
        public long getTotalByteCount() { return bytesTransferred; }
    }
}
