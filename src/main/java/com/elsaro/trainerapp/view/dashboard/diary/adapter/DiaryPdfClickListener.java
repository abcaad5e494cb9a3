/*
 * Opens a card's file link in an external app when its file area is tapped. It builds an
 * ACTION_VIEW intent from the link and wraps it in a chooser titled "OPEN DOCUMENT" so that the
 * user picks the viewer. Entries without a link do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.diary.Diary;

public class DiaryPdfClickListener implements View.OnClickListener{

    public final DiaryAdapter adapter;

    public DiaryPdfClickListener(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diaryDetails = this.adapter.diaries.get(position);

        if (diaryDetails.getPdfLink() != null && !diaryDetails.getPdfLink().equalsIgnoreCase("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(diaryDetails.getPdfLink()));
            Intent chooser = Intent.createChooser(i, "OPEN DOCUMENT");
            this.adapter.context.startActivity(chooser);
        }

    }
}
