/*
 * Handles the load-failure dialog's CANCEL button by calling finishActivity with REQUEST_CODE,
 * which finishes an activity this one started for result with that code, not this activity itself.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final SpecialWebViewActivity activity;

    public CancelClickListener(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishActivity(SpecialWebViewActivity.REQUEST_CODE);
    }
}
