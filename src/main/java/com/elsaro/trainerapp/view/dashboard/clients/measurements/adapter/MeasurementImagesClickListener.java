/*
 * Collects up to three image URLs from the tapped measurement and shows them in an image viewer
 * sheet titled with sheetTag. The weekly image, image two and image three are checked in that
 * order. Each one is kept only when it is non-null and, ignoring case, not equal to any of the
 * three rejected values. The URL list and the title are handed over through static fields on
 * ImageViewerSheet, so they must be set before show is called.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.clients.measurement.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.ImageViewerSheet;

import java.util.ArrayList;

public class MeasurementImagesClickListener implements View.OnClickListener {
    public final MeasurementsAdapter adapter;
    public final String sheetTag;

    public MeasurementImagesClickListener(MeasurementsAdapter adapter, String sheetTag) {
        this.adapter = adapter;
        this.sheetTag = sheetTag;
    }

    @Override
    public void onClick(View v) {
        // These lookups run before the try block, so a missing tag or a bad position is not caught
        // here.
        int position = (int) v.getTag();
        ArrayList<String> images = new ArrayList<>();
        ClientsShowMeasurementDO.ClientMeasurements model = adapter.measurements.get(position);
        try{
            if (model.getWeeklyImage()!=null) {
                if(!model.getWeeklyImage().equalsIgnoreCase("")
                        && !model.getWeeklyImage().equalsIgnoreCase("https://www.media-host.example/static/")
                        && !model.getWeeklyImage().equalsIgnoreCase("--")
                ) {
                    images.add(model.getWeeklyImage());
                }
            }
            if (model.getImageTwo() != null) {
                if(!model.getImageTwo().equalsIgnoreCase("")
                        && !model.getImageTwo().equalsIgnoreCase("https://www.media-host.example/static/")
                        && !model.getImageTwo().equalsIgnoreCase("--")
                ){
                    images.add(model.getImageTwo());
                }
            }
            if (model.getImageThree() != null) {
                if(!model.getImageThree().equalsIgnoreCase("")
                        && !model.getImageThree().equalsIgnoreCase("https://www.media-host.example/static/")
                        && !model.getImageThree().equalsIgnoreCase("--")
                ){ // Avoid invalid url being set
                    images.add(model.getImageThree());
                }
            }
            // With no usable image nothing is shown; for example, a weekly image of "--" with the
            // other two null gives an empty list.
            if(images.size()>0){
                // The adapter's listener must be this activity; any other type throws
                // ClassCastException, which the catch below logs.
                ClientShowMeasurementListActivity activity = (ClientShowMeasurementListActivity) adapter.listener;
                ImageViewerSheet.imageUrls = images;
                ImageViewerSheet.title = sheetTag;
                new ImageViewerSheet().show(activity.getSupportFragmentManager(), "");
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
