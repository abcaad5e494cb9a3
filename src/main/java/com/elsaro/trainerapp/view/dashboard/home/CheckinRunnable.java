/*
 * Runs a check-in for a scanned QR code. It reads the trimmed code text and the stored trainer
 * user ID, sends both through the fitness center API's checkin call with a CheckinCallback, then
 * shows a progress indicator on the scanner screen.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import com.google.zxing.Result;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.CheckinCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;

public class CheckinRunnable implements Runnable {

    public final QRScanner.QRScannerCheckinHolder scanner;
    public final Result scanResult;

    public CheckinRunnable(QRScanner.QRScannerCheckinHolder scanner, Result scanResult) {
        this.scanner = scanner;
        this.scanResult = scanResult;
    }


    @Override
    public void run() {

        // One repository supplies both the API used below and the CheckinCallback, so the request
        // and its result handling share the same instance.
        FitnessCenterRepository fcRepository = new FitnessCenterRepository(scanner.qrScanner);
        AppLog.logError("Data QRScanner " + scanResult.getText().trim());

        String trimmedQrValue = scanResult.getText().trim();
        // Falls back to "0" when no trainer user ID is stored, and that value is still sent with
        // the request.
        String trainerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        AppLog.logError("vgv UserID" + AppPrefs.getInstance().getString("TRAINER_USER_ID", "0") + " ID" + AppPrefs.getInstance().getString("TRAINER_ID", "0") + " 75");

        fcRepository.fcApi.checkin(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                trainerId,
                trimmedQrValue).enqueue(new CheckinCallback(fcRepository));

        CommonUtils.showProgress(scanner.qrScanner);
    }
}
