package com.elsaro.trainerapp.view.dashboard.diary;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Runs when the storage upload ends; after a successful upload it asks for the download URL of
 * storageRef and passes it to UploadSuccessListener, or its failure to UploadFailureListener.
 */
public class ImageUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {

    public final AddDiaryActivity activity;
    public final StorageReference storageRef;

    public ImageUploadListener(AddDiaryActivity context, StorageReference reference) {
        activity = context;
        storageRef = reference;
    }

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        // A failed upload is ended by the UploadFailureListener on the upload itself
        if (!task.isSuccessful())
            return;
        // Request the download URL of the uploaded file
        Task<android.net.Uri> downloadUrlTask = storageRef.getDownloadUrl();
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UploadSuccessListener(this));
        downloadUrlTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new UploadFailureListener(activity, activity));
    }
}
