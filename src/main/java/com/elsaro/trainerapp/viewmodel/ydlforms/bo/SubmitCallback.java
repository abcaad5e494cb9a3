/*
 * Turns the answer to a form submission into a boolean for the YDLFormActivity held by the
 * YDLFormSubmitter. The result is true only when the status equals "success", and false for any
 * other status, an unreadable body or a failed call.
 */
package com.elsaro.trainerapp.viewmodel.ydlforms.bo;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the form screen whether submit-custom-form/ answered "success".
 */
public class SubmitCallback implements Callback<BaseResponseDO> {

    /**
     * Its activity field must be set before the answer arrives, since every path calls
     * onSubmitResult on it.
     */
    public final YDLFormSubmitter submitter;

    public SubmitCallback(YDLFormSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Submit Form " + response.body().toString());
            // equals is called on the status, so a null status throws and the catch reports false.
            submitter.activity.onSubmitResult(response.body().getStatus().equals("success"));
        } catch (Exception e) {
            submitter.activity.onSubmitResult(false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        submitter.activity.onSubmitResult(false);
    }
}
