package com.elsaro.trainerapp.view.dashboard.home;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

/**
 * Confirm handler that stashes call details on the home fragment and then opens the video quality
 * sheet.
 */
public class VideoCallConfirmListener implements DialogInterface.OnClickListener {

    public final HomeFragment.HomeFragmentDialogHolder owner;
    public final String sessionId;
    public final String callHost;
    public final String callToken;

    public VideoCallConfirmListener(HomeFragment.HomeFragmentDialogHolder owner, String sessionId, String callHost, String token) {

        this.owner = owner;
        this.sessionId = sessionId;
        this.callHost = callHost;
        this.callToken = token;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // These fields are written before the sheet opens, so whatever reads them from the
            // fragment sees this call's values. The fields they land in are named after other
            // data, so don't rename by meaning.
            owner.homeFragment.sessionTitle = sessionId;
            owner.homeFragment.selectedClientIds = callHost;
            owner.homeFragment.selectedBatchId = callToken;
            // Set last so the flag is only raised after all the call values are in place.
            owner.homeFragment.startMeetingNow = true;
            VideoQualityBottomSheet bottomSheetDialog = VideoQualityBottomSheet.newInstance();
            bottomSheetDialog.show(owner.homeFragment.getChildFragmentManager(), "");
        }
    }
}
