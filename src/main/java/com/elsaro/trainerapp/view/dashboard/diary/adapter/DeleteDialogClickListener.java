/*
 * Handles the buttons of the delete confirmation dialog for a diary entry. The positive button
 * starts a server-side delete, and any other button only dismisses the dialog. It reaches the
 * hosting DiaryListActivity by walking back through the menu item listener, the menu click
 * listener and the adapter, so the adapter's listener must be that activity or the cast throws.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.viewmodel.diary.bo.DeleteNoteCallback;
import com.elsaro.trainerapp.viewmodel.diary.bo.DiaryService;

public class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    public final DiaryMenuItemClickListener menuHandler;

    public DeleteDialogClickListener(DiaryMenuItemClickListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            DiaryListActivity activity = (DiaryListActivity) this.menuHandler.menuClickListener.adapter.listener;
            // The entry id is written onto the activity's noteId first, and the request below
            // reads it back from there.
            activity.noteId = this.menuHandler.diary.getDiaryId();
            CommonUtils.showProgress(activity);
            DiaryService diaryService = new DiaryService(activity);
            diaryService.listener = activity;
            String diaryId = activity.noteId;
            // Send the delete request; the callback reports back through the service
            DiaryService.diaryApi.deleteDairy(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded", diaryId)
                    .enqueue(new DeleteNoteCallback(diaryService));
        } else {
            dialog.dismiss();
        }
    }
}
