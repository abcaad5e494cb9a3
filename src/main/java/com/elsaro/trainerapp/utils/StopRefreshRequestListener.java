/*
 * A Glide listener for Drawable loads that stops the supplied circular spinner once the request
 * finishes, whether it succeeded or failed. Neither callback consumes the event, so the target
 * still receives the image or the error drawable as usual.
 */
package com.elsaro.trainerapp.utils;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StopRefreshRequestListener implements RequestListener<Drawable> {

    public final CircularProgressDrawable progressDrawable;

    public StopRefreshRequestListener(CircularProgressDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to show the error placeholder, if one is set.
        progressDrawable.stop();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide place the drawable in the target after the spinner stops.
        progressDrawable.stop();
        return false;
    }
}
