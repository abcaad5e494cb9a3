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
        SpecialWebViewActivity specialwebviewactivity = this.activity;
        boolean loaded = specialwebviewactivity.pageLoaded;
        if (!loaded) {
            AlertDialog.Builder builder = new AlertDialog.Builder(specialwebviewactivity);
            AlertDialog create = builder.create();
            create.setTitle("LOAD FAILED");
            create.setMessage("Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime.");
            create.setIcon(2131689474);
            create.setButton(DialogInterface.BUTTON_POSITIVE, "RETRY", new RetryClickListener(specialwebviewactivity));
            create.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new CancelClickListener(specialwebviewactivity));
            create.show();
        }
    }
}
