/*
 * Handles a reply and posts the whole body with BaseResponseDO.class on a "success" status. Every
 * error path is tagged with the repository's userId: a non-success body goes to postErrorResponse,
 * and an exception or transport failure sends its localized message to postApiErrorForClass.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportingCallback implements Callback<BaseResponseDO> {

    /**
     * Read on each reply for its userId field.
     */
    public final ProfileRepository viewModel;

    public ReportingCallback(ProfileRepository profileRepository) {
        viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                // Passes userId as the tag where other callbacks pass a context class name.
                CommonUtils.postErrorResponse(response.body(),viewModel.userId);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClass(e.getLocalizedMessage(),viewModel.userId);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClass(t.getLocalizedMessage(),viewModel.userId);
    }
}
