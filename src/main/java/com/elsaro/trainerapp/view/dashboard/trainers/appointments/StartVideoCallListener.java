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
            // The activity fields are reused as a carrier: the session id goes into
            // appointmentDate, client ids into recordId and the to-do task into customerId, to be
            // read once a video quality is chosen.
            handler.activity.appointmentDate = liveSessionId;
            handler.activity.recordId = clientIds;
            handler.activity.customerId = toDoTask;
            // Nothing reaches the activity fields unless the positive button was pressed.
            VideoQualityBottomSheet.newInstance().show(handler.activity.getSupportFragmentManager(), "");
        }
    }
}
