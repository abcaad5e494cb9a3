package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Button handler for the add video dialog: the positive button picks a video from the gallery, any
 * other button records a new one.
 */
public class AddVideoDialogListener implements DialogInterface.OnClickListener
{

    public final AddCustomExerciseActivity activity;

    public AddVideoDialogListener(AddCustomExerciseActivity addCustomExerciseActivity)
    {
        this.activity = addCustomExerciseActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        if (paramInt == DialogInterface.BUTTON_POSITIVE)
        {
            // pick a video from the gallery
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("video/*");
            activity.startActivityForResult(intent, activity.pickVideoRequestCode);
            return;
        }
        // record a new video
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        // Capture starts only if some app can handle it; otherwise the tap does nothing at all.
        if (intent.resolveActivity(activity.getPackageManager()) != null)
        {
            activity.startActivityForResult(intent, activity.captureVideoRequestCode);
        }
        return;
    }
}
