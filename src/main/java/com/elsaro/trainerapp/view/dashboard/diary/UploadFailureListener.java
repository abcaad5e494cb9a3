/*
 * Ends a failed task for the diary upload flow by dismissing the progress dialog on the given
 * context and showing the exception's localized message as a toast.
 */
package com.elsaro.trainerapp.view.dashboard.diary;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.elsaro.trainerapp.utils.CommonUtils;

public class UploadFailureListener implements OnFailureListener {

    public final Context context;

    public UploadFailureListener(AddDiaryActivity activity, Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Exception exception) {
        // Handle unsuccessful uploads
        CommonUtils.dismissProgress(context);
        CommonUtils.showMessageToast(context, exception.getLocalizedMessage());
    }
}
