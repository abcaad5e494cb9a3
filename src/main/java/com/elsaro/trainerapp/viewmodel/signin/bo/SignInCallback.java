/*
 * Turns the sign-in reply into a single event. When the status is "success" it posts a SignInDO
 * success event from the data payload. A failed status, an exception or a network failure instead
 * posts an error tagged with the owning SignInBo's class name and the application context.
 */
package com.elsaro.trainerapp.viewmodel.signin.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.signin.SignInDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInCallback implements Callback<BaseResponseDO> {
    public final SignInBo owner;

    public SignInCallback(SignInBo signInBo) {
        this.owner = signInBo;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This log runs before the status check, so a null body fails here and the catch
            // reports it as an API error.
            AppLog.logError("Sign " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(SignInDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) { // Any conversion error
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) { // Any network error
        // Failures are reported through the same class-tagged path as failed statuses, so the
        // screen gets an error event in either case.
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }
}
