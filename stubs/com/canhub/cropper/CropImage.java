// Stand-in for com.canhub.cropper.CropImage (cropper library not served): the pick-image chooser
// intent, the picked Uri, the storage-permission check, the crop activity builder and its result.
// The crop screen (CropImageActivity) hands back the image it was given.
package com.canhub.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.InputStream;

public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String EXTRA_BUTTON = "CROP_IMAGE_EXTRA_BUTTON";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() { }

    /** A chooser for picking an image from the apps that offer one. */
    public static Intent getPickImageChooserIntent(Context context) {
        // Only content pickers are offered here; the library's chooser also lists camera apps,
        // whose picture comes back at getCaptureImageOutputUri.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        return Intent.createChooser(galleryIntent, "Select source");
    }

    /** Where a camera picture would be written. */
    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return Uri.fromFile(new File(dir, "pickImageResult.jpeg"));
    }

    /** The picked image: the data Uri of the result, or the camera output when there is none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        if (data != null && data.getData() != null) return data.getData();
        return getCaptureImageOutputUri(context);
    }

    /** Whether reading the Uri needs the storage permission that is not yet granted. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return false;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream == null;
        } catch (Exception e) {
            return true;
        }
    }

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }

    /** The result the crop screen returned, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        Uri source = data.getParcelableExtra(EXTRA_SOURCE);
        Uri result = data.getParcelableExtra(EXTRA_RESULT);
        return new ActivityResult(source, result, result == null ? new Exception("No cropped image") : null);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        ActivityBuilder(Uri source) { this.source = source; }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) { options.guidelines = guidelines; return this; }
        public ActivityBuilder setAutoZoomEnabled(boolean enabled) { options.autoZoomEnabled = enabled; return this; }
        public ActivityBuilder setMultiTouchEnabled(boolean enabled) { options.multiTouchEnabled = enabled; return this; }
        public ActivityBuilder setFixAspectRatio(boolean fix) { options.fixAspectRatio = fix; return this; }
        public ActivityBuilder setActivityTitle(CharSequence title) { options.activityTitle = title; return this; }
        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) { options.cropMenuCropButtonTitle = title; return this; }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        public Intent getIntent(Context context) {
            // Only the title and the button text reach the crop screen in this stub; guidelines,
            // zoom, multi-touch and aspect ratio are kept but never sent, whereas the library
            // passes all of its options to the crop activity.
            options.validate();
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_TITLE, options.activityTitle == null ? "" : options.activityTitle.toString());
            intent.putExtra(EXTRA_BUTTON, options.cropMenuCropButtonTitle == null ? "Crop" : options.cropMenuCropButtonTitle.toString());
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri originalUri, Uri uri, Exception error) { super(originalUri, uri, error); }
    }
}
