/*
 * Handles the verify-center reply. On a "success" status the payload is converted to
 * VerifyCenterDO and handed to SignUpActivity.handleVerifiedCenter; otherwise the server message
 * is shown. No progress indicator is touched here.
 */
package com.elsaro.trainerapp.viewmodel.signup.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.signup.VerifyCenterDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.signup.SignUpActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCenterCallback implements Callback<BaseResponseDO> {
    public final SignUpController controller;

    public VerifyCenterCallback(SignUpController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body makes the first line throw; the catch then shows response.message(), since
        // there is no body message.
        try {
            AppLog.logError("Verify Center " + response.body().getData());
            // The status match is exact and case-sensitive, so "Success" would take the message
            // branch.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Same JSON round trip as the sign-up callback, turning getData() into a typed
                // object.
                VerifyCenterDO vcdo = gson.fromJson(gson.toJson(response.body().getData()), VerifyCenterDO.class);
                ((SignUpActivity) controller.view).handleVerifiedCenter(vcdo);
            } else {
                ((SignUpActivity) controller.view).showMessage(response.body().getMessage());
            }
        } catch (Exception e) {
            ((SignUpActivity) controller.view).showMessage(response.body() != null ? response.body().getMessage() : response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ((SignUpActivity) controller.view).showMessage("{extra}");
    }
}
