/*
 * Handles a tap on a quality row. It reads the position stored as the row's tag and looks up that
 * option in the adapter's list. It sends the option's value, such as "480" rather than the label,
 * to the sheet's listener and then dismisses the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet;

import android.view.View;

import com.elsaro.trainerapp.model.home.VideoQualityDO;

/**
 * Click listener for video quality items.
 */

public class VideoQualityClickListener implements View.OnClickListener {
    public final VideoQualityBottomSheet.VideoQualityAdapter adapter;

    public VideoQualityClickListener(VideoQualityBottomSheet.VideoQualityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {

        final int position = (int) v.getTag();
        final VideoQualityDO item = adapter.items.get(position);

        adapter.sheet.listener.onQualitySelected(item.getQualityValue());
        adapter.sheet.dismiss();
    }
}
