/*
 * Routes a checkout Retrofit reply. A "success" status posts the data under the CheckoutDO class
 * token. Anything else becomes an error tagged only with the repository's className, using the
 * helper variants that take no context or flag.
 */
package com.elsaro.trainerapp.viewmodel.workout.bo;

import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCallback implements Callback<BaseResponseDO> {

    public final WorkoutRepository viewModel;

    public CheckoutCallback(WorkoutRepository viewModel) {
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
            // The body is logged before the status is read, so a null body on a non-2xx reply
            // fails here and goes to the catch.
            AppLog.logError("Checkout resp "+response.body().toString() );
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CheckoutDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), viewModel.className);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClass(e.getLocalizedMessage(), viewModel.className);
        }
    }
}
