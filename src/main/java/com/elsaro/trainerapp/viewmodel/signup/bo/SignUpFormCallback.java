/*
 * Handles the sign-up form reply. On a "success" status it converts the payload to SignUpFormDO,
 * hides the progress indicator, stores the verify code on the SignUpActivity, and tells it the
 * form succeeded. Any other status, or an exception, is shown as a message. Transport failures
 * also hide the progress indicator and show the error text.
 */
package com.elsaro.trainerapp.viewmodel.signup.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.signup.SignUpFormDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.signup.SignUpActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFormCallback implements Callback<BaseResponseDO> {
    public final SignUpController controller;

    public SignUpFormCallback(SignUpController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body throws on the first line and lands in the outer catch, which then shows
        // response.message() instead.
        try {
            AppLog.logError("SignUp Form " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-trips the payload through JSON to turn whatever getData() holds into a
                // typed SignUpFormDO.
                SignUpFormDO signUpForm = gson.fromJson(gson.toJson(response.body().getData()), SignUpFormDO.class);
                SignUpActivity activity = (SignUpActivity) controller.view;
                try {
                    CommonUtils.dismissProgress(activity);
                    // Stored before onSignUpFormSuccess so that call can read it.
                    activity.verifyCode = signUpForm.getVerfiyCode();
                    activity.onSignUpFormSuccess();
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            } else {
                ((SignUpActivity) controller.view).showMessage(response.body().getMessage());
            }
        } catch (Exception e) {
            ((SignUpActivity) controller.view).showMessage(response.body() != null ? response.body().getMessage() : response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Failures are reported to the view.
        SignUpActivity activity = (SignUpActivity) controller.view;
        CommonUtils.dismissProgress(activity);
        activity.showMessage(t.getLocalizedMessage());
    }
}
