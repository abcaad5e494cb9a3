/*
 * Finishes a video upload request by updating upload state stored on the AppApplication instance
 * reached through viewModel.host, and in static AppApplication fields. On "success" the response
 * data is posted as a CommunityPostListDO.AllPost event and onUploadFinished is called. A
 * non-success status posts the body as an error response and calls onUploadError. On cancellation
 * it also clears exerciseName, notifies uploadNotifier, shows a toast and hides the exercise
 * screen's progress bar. Both the failure and response paths set canAddNotes to false.
 * viewModel.host must be the AppApplication instance, or every cast throws.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the video upload api response
 *
 */
public class UploadVideoCallback implements Callback<BaseResponseDO> {

    public final TrainerWorkoutBo viewModel;

    public UploadVideoCallback(TrainerWorkoutBo workoutListener) {
        super();
        this.viewModel = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        if (call.isCanceled()) {
            // upload cancelled: clear the pending upload state and tell the user
            AppLog.logError("upload video api cancel");
            AppApplication.exerciseName = "";
            ((AppApplication) viewModel.host).uploadNotifier.onUploadFinished();
            // The toast text is the R.string.video resource followed by a fixed English suffix.
            CommonUtils.showErrorToast(AppApplication.appContext, ((AppApplication) viewModel.host).getResources().getString(R.string.video) + " upload was cancelled");
            // uploadListener is checked for null. When it is set, it must be a
            // ShowCustomExerciseActivity, because it is cast to reach progressBar.
            if (((AppApplication) viewModel.host).uploadListener != null) {
                CommonUtils.hideViews(((ShowCustomExerciseActivity) ((AppApplication) viewModel.host).uploadListener).progressBar);
            }

        } else {

            ((AppApplication) viewModel.host).onUploadError();
        }

        // These steps run after either branch, so a cancelled upload also reaches onUploadError
        // once the cancellation handling is done.
        AppApplication.canAddNotes = false;
        AppLog.logError(t.getLocalizedMessage());
        ((AppApplication) viewModel.host).onUploadError();


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // canAddNotes is cleared before the body is read, so it ends up false even when a null
            // body makes the next line throw.
            AppApplication.canAddNotes = false;
            AppLog.logError("post add:// " + response.body().toString());
            // Success posts the raw data with CommunityPostListDO.AllPost.class as the event key.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());
                // An exception inside onUploadFinished is turned into onUploadError. The success
                // event already posted is not taken back.
                try {
                    ((AppApplication) viewModel.host).onUploadFinished();
                } catch (Exception e) {
                    ((AppApplication) viewModel.host).onUploadError();
                    AppLog.logError(e.getLocalizedMessage());
                }

            } else {
                // This error is tagged with the runtime class name of WorkoutListener.appContext,
                // not with a contextClassName.
                CommonUtils.postErrorResponse(response.body(), WorkoutListener.appContext.getClass().getName());
                ((AppApplication) viewModel.host).onUploadError();
            }
        } catch (Exception e) {
            // Any exception here, including one from a null body or null status, is passed with
            // WorkoutListener.appContext to StringOps.reportErrorWithClassName, and then the
            // upload is marked as failed.
            String localizedMessage = e.getLocalizedMessage();
            StringOps.reportErrorWithClassName(WorkoutListener.appContext, localizedMessage);
            ((AppApplication) viewModel.host).onUploadError();
        }
    }

}
