/*
 * Dialog listener that starts either a video pick or a video capture activity for the held
 * AddCommunityPostActivity, using its two request codes so the results can be told apart when they
 * return.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Handles the video source choice: positive ("Gallery") picks a video from the gallery, negative
 * ("Camera") records one. Both results come back to loadVideoFromIntent.
 */
public class VideoSourceDialogListener implements DialogInterface.OnClickListener {
    public final AddCommunityPostActivity activity;

    public VideoSourceDialogListener(AddCommunityPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, activity.videoGalleryRequestCode);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(intent, activity.videoCameraRequestCode);
        }
    }
}
