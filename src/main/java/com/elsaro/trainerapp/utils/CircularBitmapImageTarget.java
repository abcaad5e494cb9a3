/*
 * A Glide target that receives a decoded Bitmap, stops the supplied spinner and shows the bitmap
 * in the given ImageView clipped to a circle. SimpleTarget's default size is the original size, so
 * the bitmap is decoded at full size rather than fitted to the view. The caller supplies the
 * spinner, a context for resources and the view.
 */
package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CircularBitmapImageTarget extends SimpleTarget<Bitmap> {

    public final CircularProgressDrawable progressDrawable;
    public final Context context;
    public final ImageView imageView;

    public CircularBitmapImageTarget(CircularProgressDrawable progressDrawable,
                                     Context context, ImageView imageView) {
        this.progressDrawable = progressDrawable;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Stopped before the drawable is swapped in, so the spinner ends when the image appears.
        progressDrawable.stop();
        Resources resources = context.getResources();
        // setCircular clips to a centred circle whose diameter is the bitmap's shorter side; for
        // example, a 200x100 bitmap shows as a circle 100 pixels across.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(resources, bitmap);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
