/*
 * Turns the reply to a new-password request into a single event. A "success" status becomes a
 * SetNewPwdDO success event built from the data payload. Any other status, a parse error or a
 * network failure becomes an error tagged with the owner's screen class name.
 */
package com.elsaro.trainerapp.viewmodel.signin.bo;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.signin.SetNewPwdDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPwdCallback implements Callback<BaseResponseDO> {

    /**
     * contextClassName is set separately in each SignInBo instance, unlike the static class name
     * in HomeBo, so a later SignInBo does not change where this callback's errors are tagged.
     */
    public final SignInBo owner;

    public SetNewPwdCallback(SignInBo bo) {
        this.owner = bo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try { // Tries to convert the response from server
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(SetNewPwdDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) { // Any conversion error
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) { // Any network error
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }
}
