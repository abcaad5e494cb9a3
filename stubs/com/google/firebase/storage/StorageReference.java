// Stand-in for com.google.firebase.storage.StorageReference (library not served): a path in the
// stand-in storage; putFile copies the file there, getBytes and getDownloadUrl read it back.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.trim().isEmpty())
            throw new IllegalArgumentException("childName cannot be null or empty");
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() { return "/" + path; }

    public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

    public FirebaseStorage getStorage() { return storage; }

    /** Copies the file at the Uri to this path. */
    public UploadTask putFile(Uri uri) {
        // The copy runs to completion on the calling thread before this returns, while the library
        // uploads in the background and reports progress.
        File target = storage.fileFor(path);
        try (InputStream in = open(uri)) {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n; (n = in.read(buffer)) > 0; total += n) out.write(buffer, 0, n);
                return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, total)));
            }
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(new StorageException("Upload failed: " + e.getMessage(), e)));
        }
    }

    /** The stored file as a file Uri. */
    public Task<Uri> getDownloadUrl() {
        // A local file Uri is given, not the https URL the library returns.
        File file = storage.fileFor(path);
        if (!file.isFile()) return Tasks.forException(new StorageException("Object does not exist at location.", null));
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** The stored bytes, if there are at most maxDownloadSizeBytes of them. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = storage.fileFor(path);
        if (!file.isFile()) return Tasks.forException(new StorageException("Object does not exist at location.", null));
        if (file.length() > maxDownloadSizeBytes) return Tasks.forException(new StorageException("The maximum allowed buffer size was exceeded.", null));
        // The file is read on the calling thread; the library downloads in the background.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return Tasks.forResult(out.toByteArray());
        } catch (IOException e) {
            return Tasks.forException(new StorageException(e.getMessage(), e));
        }
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri == null) throw new FileNotFoundException("uri cannot be null");
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        Context context = FirebaseStorage.appContext();
        if (context == null) throw new FileNotFoundException("No context to read " + uri);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    @Override
    public String toString() { return "gs://stand-in/" + path; }
}
