/*
 * OkHttp request body that streams a file in 2048-byte chunks and reports upload progress. Before
 * each chunk is written it posts a ProgressUpdate to the main looper, so
 * UploadProgressListener.onProgress runs on the main thread while writeTo runs on OkHttp's thread.
 */
package com.elsaro.trainerapp.libraries;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    public String mimeType;
    public File file;
    public UploadProgressListener listener;

    public interface UploadProgressListener {
        void onProgress(int progress);
    }

    public ProgressRequestBody(final File file,String mimetype, final UploadProgressListener listener) {
        this.mimeType = mimetype;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mimeType+"/*");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        int bufferSize = 2048;
        byte[] buffer = new byte[bufferSize];
        FileInputStream in = new FileInputStream(file);
        try {
            long uploaded = 0;
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1)
            {
                // Each update carries the bytes sent before this chunk: a 5000-byte file posts 0,
                // 2048 and 4096, which ProgressUpdate turns into 0, 40 and 81; an empty file posts
                // nothing.
                handler.post(new ProgressUpdate(this,uploaded,fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }
}
