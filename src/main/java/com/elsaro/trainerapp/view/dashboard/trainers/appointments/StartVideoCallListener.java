package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

public class StartVideoCallListener implements DialogInterface.OnClickListener {

    final AppointmentsListActivity.AppointmentActionHandler handler;
    private final String liveSessionId, clientIds, toDoTask;

    public StartVideoCallListener(AppointmentsListActivity.AppointmentActionHandler handler, String liveSessionId, String clientIds, String toDoTask) {
        this.handler  = handler;
        this.liveSessionId = liveSessionId;
        this.clientIds = clientIds;
        this.toDoTask = toDoTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The session id, client ids and to-do task (sent as the subject) are kept on the
            // activity, to be read once a video quality is chosen.
            handler.activity.liveSessionId = liveSessionId;
            handler.activity.liveClientIds = clientIds;
            handler.activity.liveSubject = toDoTask;
            // Nothing reaches the activity fields unless the positive button was pressed.
            VideoQualityBottomSheet.newInstance().show(handler.activity.getSupportFragmentManager(), "");
        }
    }
}
