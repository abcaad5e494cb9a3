/*
 * Opens a card's media when its media area is tapped. A video link goes to ArcWebViewActivity;
 * otherwise an image link goes to ZoomImageActivity, each passed as the "url" extra. This
 * video-before-image order matches DiaryAdapter's bind, so the opened item is the one whose
 * preview was shown.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

public class DiaryMediaClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;

    public DiaryMediaClickListener(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diaryDetails = this.adapter.diaries.get(position);

        // An entry with neither link does nothing on tap.
        if (diaryDetails.getVideoLink() != null && !diaryDetails.getVideoLink().equalsIgnoreCase("")) {
            Intent videoIntent = new Intent(this.adapter.context, ArcWebViewActivity.class);
            videoIntent.putExtra("url", diaryDetails.getVideoLink());
            this.adapter.context.startActivity(videoIntent);
        } else if (diaryDetails.getImageLink() != null && !diaryDetails.getImageLink().equalsIgnoreCase("")) {
            Intent imageIntent = new Intent(this.adapter.context, ZoomImageActivity.class);
            imageIntent.putExtra("url", diaryDetails.getImageLink());
            this.adapter.context.startActivity(imageIntent);
        }

    }

}
