/*
 * Handles the edit and remove choices from a diary card's popup menu. Edit starts AddDiaryActivity
 * in "Edit" mode with the entry, the adapter's customer id and the diary type. Remove shows a
 * confirmation dialog, and its answer is handled by DeleteDialogClickListener, which reaches the
 * adapter and the entry back through this object.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diary.AddDiaryActivity;

public class DiaryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
    public final DiaryMenuClickListener menuClickListener;
    public final Diary diary;

    public DiaryMenuItemClickListener(DiaryMenuClickListener menuClickListener, Diary diary) {
        this.menuClickListener = menuClickListener;
        this.diary = diary;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                Intent editIntent = new Intent(this.menuClickListener.adapter.context, AddDiaryActivity.class);
                editIntent.putExtra("mode", "Edit");
                editIntent.putExtra("customerUserId", this.menuClickListener.adapter.customerUserId);
                // The Diary travels as an intent extra, so its class must be Serializable or
                // Parcelable for this putExtra overload to accept it.
                editIntent.putExtra("diaryData", this.diary);
                editIntent.putExtra("diaryType", this.menuClickListener.adapter.diaryType);
                this.menuClickListener.adapter.context.startActivity(editIntent);
                // Each branch returns false, so the menu click is reported as not consumed.
                return false;
            case R.id.menu_remove:
                // "BCA" entries get a fixed English prompt, and all other types get the
                // delete_message string resource.
                String deleteMessage = !this.menuClickListener.adapter.diaryType.equalsIgnoreCase("")
                        && this.menuClickListener.adapter.diaryType.equals("BCA")
                        ? "Are you sure you want to Delete this details?" : this.menuClickListener.adapter.context.getResources().getString(R.string.delete_message);

                CommonUtils.showConfirmDialogWithOptions(this.menuClickListener.adapter.context,
                        deleteMessage,
                        "Delete",
                        "Yes", "No", new DeleteDialogClickListener(this), true, true);
                return false;
            default:
                return false;
        }
    }
}
