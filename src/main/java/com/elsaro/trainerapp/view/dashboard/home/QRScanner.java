/*
 * Scans QR codes with the camera and turns each result into a check-in request, then routes the
 * user by the server's answer. onCreate wires the scanner and asks for camera permission when
 * needed; each decoded text goes to a CheckinRunnable on the UI thread. Responses come back as
 * EventBus events, which reach this activity only between onStart and onStop. A check-in or
 * check-out answer finishes the activity with result code 100 or 101, and any other answer opens a
 * web page while the scanner stays open.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QRScanner extends AppCompatActivity {
    /**
     * Created in onCreate and released in onDestroy.
     */
    public CodeScanner codeScanner;
    public RelativeLayout rootLayout;

    /**
     * Carries the scanner screen to the check-in run.
     */
    public static class QRScannerCheckinHolder {
        public final QRScanner qrScanner;

        public QRScannerCheckinHolder(QRScanner qrScanner) {
            this.qrScanner = qrScanner;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);

        rootLayout = findViewById(R.id.rootLayout);
        CodeScannerView scannerView = findViewById(R.id.scannerView);
        codeScanner = new CodeScanner(this, scannerView);

        // Each decoded code is sent as a check-in, on the UI thread.
        DecodeCallback decodeCallback = result -> runOnUiThread(new CheckinRunnable(new QRScannerCheckinHolder(this), result));
        // Setting the callback also hands it to a decoder that is already running.
        codeScanner.setDecodeCallback(decodeCallback);
        // Tapping the scanner view restarts the camera preview.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeScanner.startPreview();
            }
        });

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // With permission already granted the preview starts at once; otherwise it starts from
        // onRequestPermissionsResult.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            codeScanner.startPreview();
        } else {
            String[] cameraPermission = new String[1];
            cameraPermission[0] = Manifest.permission.CAMERA;
            // When an explanation is due, the request waits for a tap on the snackbar's OK action
            // or anywhere on the root layout; both use the same listener.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                PermissionRequestClickListener requestListener = new PermissionRequestClickListener(this, this, cameraPermission);
                rootLayout.setOnClickListener(requestListener);

                Snackbar snackbar = Snackbar.make(rootLayout, rootLayout.getResources().getText(R.string.camera_access_required), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", requestListener);
                snackbar.show();
            } else {
                // Request code 2 is not checked later; the result handler looks at the permission
                // itself.
                ActivityCompat.requestPermissions(this, cameraPermission, 2);
            }

        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the camera permission again instead of reading grantResults, so any request that
        // ends with the permission granted starts the preview.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeScanner.startPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions while releasing are logged so destruction still completes.
            codeScanner.releaseResources();
        } catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Any error event closes the progress indicator and shows a retry snackbar; the scanner
        // stays open.
        CommonUtils.dismissProgress(this);
        CommonUtils.showSnackbar(rootLayout, "Something went wrong!. Try again.", Snackbar.LENGTH_LONG);

    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        Intent data;
        CommonUtils.dismissProgress(this);
        // The checked-in id is stored in the static AppApplication.checkedInId.
        AppApplication.checkedInId = checkinDO.getCheckedInId();
        checkinDO.getIsCheckedIn();

        // The redirect link is compared in upper case, so checkin and CheckIn both take the first
        // branch.
        switch (checkinDO.getRedirectLink().toUpperCase()) {
            case "CHECKIN":
               data = new Intent();
                // The caller receives the isCheckedIn value under the result extra.
                data.putExtra("result", checkinDO.getIsCheckedIn());
                setResult(100, data);
                finish();
                break;

            case "CHECKOUT":
                data = new Intent();
                setResult(101, data);
                finish();
                break;

            default:
                // Any other link opens the blog URL in a web view and leaves this activity open
                // beneath it.
                Intent intent = new Intent(QRScanner.this, ArcWebViewActivity.class);
                intent.putExtra("url", checkinDO.getBlogWebURL());
                startActivity(intent);
                break;
        }


    }
}
