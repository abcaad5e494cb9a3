/*
 * Dialog button handler that finishes the activity of its dialog host. The which argument is not
 * read, so any button wired to it closes the screen the same way.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;

public class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final TrainerProfileActivity.FinishDialogHost owner;

    public FinishActivityDialogListener(TrainerProfileActivity.FinishDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
