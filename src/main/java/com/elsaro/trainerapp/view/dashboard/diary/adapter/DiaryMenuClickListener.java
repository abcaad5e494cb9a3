/*
 * Opens the edit/delete popup menu for a diary card, anchored at that card's menu button. The
 * entry is found by the position tag, and entries without a diary id get no menu. The chosen item
 * goes to a DiaryMenuItemClickListener that holds this listener and the entry.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diary.Diary;

public class DiaryMenuClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final DiaryAdapter.DiaryViewHolder holder;

    public DiaryMenuClickListener(DiaryAdapter adapter, DiaryAdapter.DiaryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diaryDetails = adapter.diaries.get(position);
        if (diaryDetails.getDiaryId() != null && !diaryDetails.getDiaryId().equalsIgnoreCase("")) {
            PopupMenu popup = new PopupMenu(adapter.context, holder.menuButton);
            popup.inflate(R.menu.menu_edit_delete);
            popup.setOnMenuItemClickListener(new DiaryMenuItemClickListener(this, diaryDetails));
            popup.show();
        }
    }
}
