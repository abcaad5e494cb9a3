/*
 * Receives the download URL for a file just uploaded to storage, stores it on the
 * AddDiaryActivity's diary and submits the whole diary entry through DiaryService, which reports
 * back to the activity as addListener. The URL goes into exactly one link field, chosen by which
 * local selection the activity holds.
 */
package com.elsaro.trainerapp.view.dashboard.diary;

import com.android.tools.r8.StringOps;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.diary.bo.DiaryService;

/*--------- handles video/file upload success event  -------------*/
public class UploadSuccessListener implements OnSuccessListener {
    public final ImageUploadListener uploadListener;

    public UploadSuccessListener(ImageUploadListener listener) {
        uploadListener = listener;
    }

    @Override
    public void onSuccess(Object result) {

        // Get a URL to the uploaded content
        String filepath = ((Uri) result).toString();
        StringOps.logDebugConcat("", filepath, "file path:  ");
        AddDiaryActivity addDiaryActivity = uploadListener.activity;

        try {

            // A new entry has no diary yet, so one is created to hold the link.
            if (addDiaryActivity.diary == null)
                addDiaryActivity.diary = new Diary();
            // Video wins over image, and image over PDF; with videoUrl "" and imageUrl set, the
            // URL becomes the image link, and with both empty it becomes the PDF link.
            if (!addDiaryActivity.videoUrl.equalsIgnoreCase(""))
                addDiaryActivity.diary.setVideoLink(filepath);
            else if (!addDiaryActivity.imageUrl.equalsIgnoreCase(""))
                addDiaryActivity.diary.setImageLink(filepath);
            else addDiaryActivity.diary.setPdfLink(filepath);

            CommonUtils.showProgress(addDiaryActivity);
            DiaryService diaryService = new DiaryService(addDiaryActivity);
            diaryService.addListener = addDiaryActivity;
            // All three links are sent, so links already on an existing diary stay as they were
            // and only the one chosen above is replaced.
            diaryService.addDiaryNote(addDiaryActivity.diaryId, addDiaryActivity.diary.getImageLink(),
                    addDiaryActivity.diary.getVideoLink(), addDiaryActivity.diary.getPdfLink(),
                    addDiaryActivity.nameInput.getText().toString(),
                    addDiaryActivity.notesInput.getText().toString(),
                    addDiaryActivity.diaryDate, addDiaryActivity.noteChanged,
                    addDiaryActivity.checkInId, addDiaryActivity.customerUserId,
                    addDiaryActivity.dietRecall, addDiaryActivity.signSymptoms,
                    addDiaryActivity.foodAllowed, addDiaryActivity.medicalReport,
                    addDiaryActivity.miscNotes, addDiaryActivity.diaryType);

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
