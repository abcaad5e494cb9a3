/*
 * Handles the reply to a post upload and drives both the event bus and repository.postView.
 * AppApplication.postUploadInProgress is cleared on reply and on failure. A "success" reply posts
 * the raw data as CommunityPostListDO.AllPost and then hands a parsed AllPost to
 * postView.onPostsLoaded. An error status, an exception or a network error ends in
 * postView.onLoadFailed, and a cancelled call ends in postView.onLoadComplete.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostVideoCallback implements Callback<BaseResponseDO> {

   private final CommunityRepository repository;

    public PostVideoCallback(CommunityRepository repository) {
        this.repository = repository;

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Cleared first, before body() is touched, so a null body or a failed parse cannot
            // leave the flag set.
            AppApplication.postUploadInProgress = false;
            AppLog.logError("post add:// " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // The event is posted before parsing, so subscribers get it even if the parse
                // below fails and onLoadFailed follows.
                CommonUtils.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());
                try {

                    // The data is round-tripped through JSON to obtain a typed AllPost for
                    // onPostsLoaded.
                    Gson gson = new Gson();
                    String jsonTxt = gson.toJson(response.body().getData());

                    CommunityPostListDO.AllPost postList =gson.fromJson(jsonTxt, CommunityPostListDO.AllPost.class);
                    repository.postView.onPostsLoaded(postList);
                }catch (Exception e){
                    // A parse failure is only logged, not passed to StringOps. The outer catch
                    // therefore does not run, and onLoadFailed is called once.
                    repository.postView.onLoadFailed();
                    AppLog.logError(e.getLocalizedMessage());
                }


            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
                // The error branch both reports through CommonUtils and tells postView, so the
                // view hears of every non-success status.
                repository.postView.onLoadFailed();

            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
            repository.postView.onLoadFailed();

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled upload calls onLoadComplete; any other failure calls onLoadFailed.
        if (call.isCanceled()) {
            AppLog.logError("upload video api cancel");
            repository.postView.onLoadComplete();

        } else {
            repository.postView.onLoadFailed();

        }
        AppApplication.postUploadInProgress = false;

        AppLog.logError(t.getLocalizedMessage());

    }
}
