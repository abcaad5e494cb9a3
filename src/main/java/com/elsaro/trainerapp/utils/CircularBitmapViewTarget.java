package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * The loaded bitmap is shown cropped to a circle, and the progress drawable is stopped at that
 * point.
 */
public class CircularBitmapViewTarget extends BitmapImageViewTarget {

    public final CircularProgressDrawable progressDrawable;
    public final Context context;
    public final ImageView imageView;

    public CircularBitmapViewTarget(ImageView view, CircularProgressDrawable progressDrawable,
                                    Context context, ImageView imageView) {
        super(view);
        this.progressDrawable = progressDrawable;
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Glide clears the view with setResource(null) here, which stops the spinner, so it is
     * started again for the load.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        progressDrawable.start();
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // Stops the spinner when the bitmap arrives, and with null when the load fails or is
        // cleared.
        progressDrawable.stop();
        Resources resources = context.getResources();
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(resources, bitmap);
        // setCircular clips to a circle whose diameter is the bitmap's shorter side.
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
