/*
 * Restarts SpecialWebViewActivity from its own launch intent with all transitions suppressed, so
 * the chat page and its load timeout begin again in a fresh instance.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.content.DialogInterface;
import android.content.Intent;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final SpecialWebViewActivity activity;

    public RetryClickListener(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = this.activity.getIntent();
        // Zero transitions around both finish and startActivity, together with
        // FLAG_ACTIVITY_NO_ANIMATION, make the restart look like an in-place reload rather than a
        // screen change.
        this.activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.finish();

        this.activity.overridePendingTransition(0, 0);
        this.activity.startActivity(intent);
    }
}
