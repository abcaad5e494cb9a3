/*
 * Handles an upload reply. The whole Response is logged, then a "success" status posts the body
 * with BaseResponseDO.class to CommonUtils.postSuccessEvent. A non-success status goes to
 * postErrorResponse with the repository's userId, and an exception or transport failure sends its
 * message to postApiErrorForClass with that userId.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<BaseResponseDO> {

    public final ProfileRepository viewModel;

    public UploadCallback(ProfileRepository profileRepository) {
        this.viewModel = profileRepository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging the Response object, not its body, cannot throw on a null body. A null body
            // first throws at getStatus below, and the catch reports it.
            AppLog.logError("Data of upload" + response.toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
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
