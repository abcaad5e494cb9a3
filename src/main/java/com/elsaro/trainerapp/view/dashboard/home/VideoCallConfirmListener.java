/*
 * Confirmation handler for starting a video call. On the positive button it stores the session
 * title, client IDs and batch ID on the home fragment, marks the meeting to start now, and opens
 * the video quality bottom sheet as a child of that fragment.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

public class VideoCallConfirmListener implements DialogInterface.OnClickListener {

    public final HomeFragment.HomeFragmentDialogHolder owner;
    public final String sessionTitle;
    public final String clientIds;
    public final String batchId;

    public VideoCallConfirmListener(HomeFragment.HomeFragmentDialogHolder owner, String sessionTitle, String clientIds, String batchId) {

        this.owner = owner;
        this.sessionTitle = sessionTitle;
        this.clientIds = clientIds;
        this.batchId = batchId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // These fields are written before the sheet opens, so whatever reads them from the
            // fragment sees this call's values.
            owner.homeFragment.sessionTitle = sessionTitle;
            owner.homeFragment.selectedClientIds = clientIds;
            owner.homeFragment.selectedBatchId = batchId;
            owner.homeFragment.startMeetingNow = true;
            VideoQualityBottomSheet bottomSheetDialog = VideoQualityBottomSheet.newInstance();
            // Shown through the child fragment manager, so the sheet's lifecycle follows the home
            // fragment rather than the activity.
            bottomSheetDialog.show(owner.homeFragment.getChildFragmentManager(), "");
        }
    }
}
