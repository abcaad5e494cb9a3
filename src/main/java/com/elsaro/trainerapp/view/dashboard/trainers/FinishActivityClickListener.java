/*
 * Dialog button handler that finishes the activity held by its host. It ignores which button was
 * pressed, so every button it is attached to closes the screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final TrainerProfileActivity.FinishClickHost owner;

    public FinishActivityClickListener(TrainerProfileActivity.FinishClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
