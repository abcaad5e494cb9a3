// Stand-in for com.canhub.cropper.CropImageView (cropper library not served): a view showing the
// image, with the guideline modes and the crop result type the app uses.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final ImageView imageView;
    private Uri imageUri;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * In this stub the image is set at once on the calling thread; the library loads it in the
     * background and reports to its OnSetImageUriCompleteListener.
     */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        imageView.setImageURI(uri);
    }

    public Uri getImageUri() { return imageUri; }

    /** The outcome of a crop: the image it started from and the cropped image. */
    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() { return originalUri; }
        public Uri getUri() { return uri; }
        public Exception getError() { return error; }
        public boolean isSuccessful() { return error == null; }
    }
}
