/*
 * Turns a button press in the add-video dialog into a request to AddCustomExerciseActivity. The
 * positive button picks an existing video, and any other button or item records a new one. Both
 * paths start an activity for a result under one of the activity's request codes, so the outcome
 * goes back to that activity.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

public class AddVideoDialogListener implements DialogInterface.OnClickListener
{

    public final AddCustomExerciseActivity activity;

    public AddVideoDialogListener(AddCustomExerciseActivity addCustomExerciseActivity)
    {
        this.activity = addCustomExerciseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            // pick a video from the gallery
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("video/*");
            activity.startActivityForResult(intent, activity.pickVideoRequestCode);
            return;
        }
        // record a new video
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no installed app handles video capture, resolveActivity returns null and nothing is
        // started, because startActivityForResult would otherwise throw.
        if (intent.resolveActivity(activity.getPackageManager()) != null)
        {
            activity.startActivityForResult(intent, activity.captureVideoRequestCode);
        }
        return;
    }
}
