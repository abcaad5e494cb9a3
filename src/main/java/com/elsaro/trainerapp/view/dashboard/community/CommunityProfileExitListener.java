/*
 * Dialog click listener that keeps a reference to the CommunityProfileActivity and finishes it on
 * any click, never reading the which argument, so no button leaves the screen open.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.content.DialogInterface;

/**
 * Closes the community profile screen when the image-size alert is acknowledged, whichever button
 * was pressed.
 */
public class CommunityProfileExitListener implements DialogInterface.OnClickListener {
    public final CommunityProfileActivity activity;

    public CommunityProfileExitListener(CommunityProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
