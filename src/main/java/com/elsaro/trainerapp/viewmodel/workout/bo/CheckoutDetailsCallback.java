/*
 * Routes a checkout-details Retrofit reply. The data of a "success" body is posted under the
 * CheckoutDetailsDO class token. Transport failures, other statuses and exceptions are posted as
 * errors carrying only the repository's className, with no context argument.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.model.workout.CheckoutDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutDetailsCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public CheckoutDetailsCallback(WorkoutRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String reason = t.getLocalizedMessage();
        CommonUtils.postApiErrorForClass(reason, viewModel.className);

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Checkout details resp, "+response.body().toString() );
            // Only the exact string "success" counts. A null status or a null body throws and is
            // reported through the catch with the exception message.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CheckoutDetailsDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), viewModel.className);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClass(e.getLocalizedMessage(), viewModel.className);
        }
    }
}
