/*
 * Acts as a Glide target that writes one loaded bitmap as a quality-100 JPEG into the public
 * Downloads directory under a random name. It then broadcasts a media scan for the file and shows
 * a progress toast chosen by its index in ImageViewerSheet.imageUrls.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class SaveImageTarget extends SimpleTarget<Bitmap> {

    public final ImageViewerSheet fragment;
    public final int position;

    public SaveImageTarget(ImageViewerSheet fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
        Random random = new Random();
        // nextInt can be negative, giving names such as "IMG_-42.jpg"; if two names collide, the
        // later file overwrites the earlier one.
        String fileName = "IMG_" + random.nextInt() + ".jpg";
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        // If the directory is missing and cannot be created, nothing is written, broadcast or
        // toasted.
        if (directory.exists() || directory.mkdirs()) {
            File imageFile = new File(directory, fileName);
            String absolutePath = imageFile.getAbsolutePath();
            try {
                OutputStream stream = new FileOutputStream(imageFile);
                loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError("File Path " + imageFile.getAbsolutePath() + "--" + absolutePath);
            }
            // let the media scanner pick up the saved file
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // The scan broadcast is built even when the write above failed.
            intent.setData(Uri.fromFile(new File(absolutePath)));
            // If the sheet has been detached, the file stays written but no broadcast or toast
            // follows.
            if (fragment.getContext() == null) {
                return;
            }
            fragment.getContext().sendBroadcast(intent);
            // The success toast fires when the last URL's load completes, whatever the state of
            // the others. With exactly two images, index 1 is also the last, so only the success
            // toast shows.
            if (position == ImageViewerSheet.imageUrls.size() - 1) {
                CommonUtils.showMessageToast(fragment.getContext(), "Image Saved Successfully.");
            } else if (position == 1) {
                CommonUtils.showMessageToast(fragment.getContext(), "Downloading images in background...");
            }
        }
    }
}
