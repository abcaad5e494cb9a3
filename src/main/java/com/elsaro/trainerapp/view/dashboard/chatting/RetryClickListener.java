package com.elsaro.trainerapp.view.dashboard.chatting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final SpecialWebViewActivity activity;

    public RetryClickListener(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity2 = this.activity;
        Intent intent = activity2.getIntent();
        activity2.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity2.finish();

        activity2.overridePendingTransition(0, 0);
        activity2.startActivity(intent);
    }
}
