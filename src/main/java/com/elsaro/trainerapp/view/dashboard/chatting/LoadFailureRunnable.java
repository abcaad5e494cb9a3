package com.elsaro.trainerapp.view.dashboard.chatting;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class LoadFailureRunnable implements Runnable {
    public final SpecialWebViewActivity activity;

    public LoadFailureRunnable(SpecialWebViewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        SpecialWebViewActivity specialwebviewactivity = this.activity;
        boolean loaded = specialwebviewactivity.pageLoaded;
        if (!loaded) {
            AlertDialog.Builder builder = new AlertDialog.Builder(specialwebviewactivity);
            AlertDialog create = builder.create();
            create.setTitle("LOAD FAILED");
            create.c.f = "Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime.";
            TextView textView = create.c.F;
            if (textView != null) {
                textView.setText("Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime.");
            }
            create.c.e(2131689474);
            create.c.d(-1, "RETRY", new RetryClickListener(specialwebviewactivity), null, null);
            create.c.d(-2, "CANCEL", new CancelClickListener(specialwebviewactivity), null, null);
            create.show();
        }
    }
}
