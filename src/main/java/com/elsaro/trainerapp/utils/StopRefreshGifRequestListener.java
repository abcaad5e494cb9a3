/*
 * A Glide listener for animated GIF loads that stops the supplied circular spinner when a load
 * ends, whether it succeeded or failed. Both callbacks return false, so Glide still handles the
 * result as usual: it delivers the GIF to the target, or passes the failure on to the target and
 * any error placeholder.
 */
package com.elsaro.trainerapp.utils;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StopRefreshGifRequestListener implements RequestListener<GifDrawable> {

    public final CircularProgressDrawable progressDrawable;

    public StopRefreshGifRequestListener(CircularProgressDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        progressDrawable.stop();
        // Returning false leaves the failure for Glide and the target to handle.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the GIF on the target as usual after the spinner stops.
        progressDrawable.stop();
        return false;
    }
}
