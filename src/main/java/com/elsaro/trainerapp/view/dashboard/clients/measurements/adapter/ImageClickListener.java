/*
 * Handles a tap on an image card. It reads the card's position from the view tag, records it as
 * the activity's imageIndex, and then opens the image picker if permission is already held or
 * requests it otherwise.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.clients.measurement.MeasurementImageDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be the Integer set in ImageAdapter.onBindViewHolder; this unboxing and the
        // cast below run outside the try, so a failure here propagates.
        int position = (int) view.getTag();
        MeasurementImageDO measurementImageDO = adapter.images.get(position);
        measurementImageDO.getImageUrl();
        ClientAddMeasurementActivity activity = (ClientAddMeasurementActivity) adapter.listener;
        try {
            // imageIndex is set before either call, so it holds this position whichever path runs.
            activity.imageIndex = position;
            if (activity.hasPermission) {
                activity.onSelectImageClick(activity.cropImageButtonView);
            } else {
                activity.requestImagePermission(activity.cropImageButtonView);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
