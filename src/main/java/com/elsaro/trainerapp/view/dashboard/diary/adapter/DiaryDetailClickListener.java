/*
 * Opens an AddNoteBottomSheet for the diary entry whose edit button was tapped. The row position
 * comes from the view tag set during bind, and the entry is looked up in the adapter's list.
 * Nothing happens if the entry's diary id is null or empty.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.view.dashboard.diary.AddNoteBottomSheet;
import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;

public class DiaryDetailClickListener implements View.OnClickListener{
    public final DiaryAdapter adapter;

    public DiaryDetailClickListener(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diaryDetails = this.adapter.diaries.get(position);
        if (diaryDetails.getDiaryId() != null && !diaryDetails.getDiaryId().equalsIgnoreCase("")){
            // This cast throws unless the adapter's host listener is a DiaryListActivity.
            DiaryListActivity activity = (DiaryListActivity) this.adapter.listener;
            // The bottom sheet reads the target diary from a static field
            AddNoteBottomSheet.checkInId = diaryDetails.getDiaryId();
            new AddNoteBottomSheet().show(activity.getSupportFragmentManager(), "");
         }
    }
}
