/*
 * Glide target that first draws each loaded bitmap into the preview ImageView through the parent
 * class. It then compresses the bitmap as JPEG at quality 60, encodes it as Base64 text into the
 * activity's encodedImage and sets fileExtension.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elsaro.trainerapp.utils.AppLog;

import java.io.ByteArrayOutputStream;

/**
 * Shows the first frame of the trimmed video in the preview and keeps it, JPEG-encoded in Base64,
 * as the post's thumbnail (encodedImage, fileExtension "jpg").
 */
public class PostImageTarget extends BitmapImageViewTarget {
    public final AddCommunityPostActivity activity;

    public PostImageTarget(AddCommunityPostActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The view is updated first, so if encoding fails the preview is still shown while the
        // activity's fields keep their earlier values.
        super.onResourceReady(resource, transition);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            activity.encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            activity.fileExtension = "jpg";
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
