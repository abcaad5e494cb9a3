/*
 * Handles the buttons of the delete confirmation dialog. The positive button deletes the
 * achievement whose id is shown in the edit activity; any other button just dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;

public class TrainerImageEditSaveListener implements DialogInterface.OnClickListener {
    public final TrainerImageEditActivity.DeleteDialogHost dialogHost;

    public TrainerImageEditSaveListener(TrainerImageEditActivity.DeleteDialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            TrainerImageEditActivity activity = dialogHost.activity;
            // The id is read from the activity's view text at click time and trimmed before
            // deleteAchievement runs with that activity.
            TrainerImageEditActivity.deleteAchievement(activity, activity.achievementIdView.getText().toString().trim());
        } else {
            dialog.dismiss();
        }
    }
}
