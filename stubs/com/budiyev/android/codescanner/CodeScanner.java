// Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScanner (library not served): keeps
// the callbacks and the preview state of its CodeScannerView. No camera is driven here, so no
// code is decoded; when the device has no camera, startPreview reports that to the error callback.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.content.pm.PackageManager;

public class CodeScanner {
    private final Context context;
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive = false;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
    }

    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }

    public void startPreview() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (errorCallback != null) errorCallback.onError(new IllegalStateException("No camera on this device"));
            return;
        }
        previewActive = true;
        scannerView.setPreviewActive(true);
    }

    public void stopPreview() {
        previewActive = false;
        scannerView.setPreviewActive(false);
    }

    public boolean isPreviewActive() { return previewActive; }

    public void releaseResources() { stopPreview(); }
}
