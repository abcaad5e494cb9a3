/*
 * Handles the add-note reply for a TrainerWorkoutBo through two channels at once. It posts a
 * success event or a context-tagged API error via CommonUtils. When the view model has a listener,
 * it also calls onSuccess or onError. On success the event carries the original body, while the
 * listener gets a JSON round-tripped copy. All three failure paths pass the fixed label "Add Note"
 * to onError.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNoteCallback implements Callback<BaseResponseDO> {

    // ViewModel class mapping to the current page.
    public final TrainerWorkoutBo viewModel;

    public AddNoteCallback(TrainerWorkoutBo viewModelPlan) {
        viewModel = viewModelPlan;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws a NullPointerException here, which the catch turns
            // into an error event plus onError.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                if (viewModel.listener != null) {
                    Gson mGson = new Gson();
                    BaseResponseDO brdo = mGson.fromJson(mGson.toJson(response.body()), BaseResponseDO.class);
                    viewModel.listener.onSuccess(brdo);

                }

            } else {
                // The status string itself is used as the error message, since this branch has no
                // exception text.
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);

                if (viewModel.listener != null) {
                    viewModel.listener.onError("Add Note");

                }
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);

            if (viewModel.listener != null) {
                viewModel.listener.onError("Add Note");

            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);

        if (viewModel.listener != null) {
            viewModel.listener.onError("Add Note");

        }
    }
}
