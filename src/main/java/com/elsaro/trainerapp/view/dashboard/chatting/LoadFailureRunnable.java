package com.elsaro.trainerapp.view.dashboard.chatting;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class LoadFailureRunnable implements Runnable {
    public final SpecialWebViewActivity activity;

    public LoadFailureRunnable(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.pageLoaded) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            AlertDialog dialog = builder.create();
            dialog.setTitle("LOAD FAILED");
            dialog.setMessage("Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime.");
            dialog.setIcon(2131689474);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "RETRY", new RetryClickListener(this.activity));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new CancelClickListener(this.activity));
            dialog.show();
        }
    }
}
