/*
 * Confirms an appointment deletion from a dialog. Only the positive button acts: it starts a
 * delete request for the stored appointment id through a TrainerBO built on the handler's
 * activity, then shows the progress indicator on that activity. Any other button does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

public class CancelAppointmentListener implements DialogInterface.OnClickListener {

    final AppointmentsListActivity.AppointmentActionHandler handler;
    private final String appointmentId;

    public CancelAppointmentListener(AppointmentsListActivity.AppointmentActionHandler handler, String appointmentId) {
        this.handler  = handler;
        this.appointmentId = appointmentId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            TrainerBO trainerBO = new TrainerBO(handler.activity);
            trainerBO.deleteAppointment(appointmentId);
            CommonUtils.showProgress(handler.activity);
        }
    }
}
