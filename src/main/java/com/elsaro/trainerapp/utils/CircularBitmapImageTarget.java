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

/**
 * This target is not tied to a view, so Glide will not cancel it when the ImageView is reused.
 */
public class CircularBitmapImageTarget extends SimpleTarget<Bitmap> {

    public final CircularProgressDrawable refreshLayout;
    public final Context context;
    public final ImageView imageView;

    public CircularBitmapImageTarget(CircularProgressDrawable refreshLayout,
                                     Context context, ImageView imageView) {
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap drawable, Transition<? super Bitmap> transition) {
        refreshLayout.stop();
        Resources resources = context.getResources();
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(resources, drawable);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
