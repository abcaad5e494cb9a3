/*
 * Reports the outcome of a status-only API call for a WorkoutListener, with every event tagged by
 * its contextClassName. A "success" status posts the whole body as a BaseResponseDO success event.
 * Any other status posts just the status string as an API error. Transport failures and exceptions
 * report their localized message.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * To handle common status type api callback
 *
 */
public class GenericStatusCallback implements Callback<BaseResponseDO> {

    public final WorkoutListener viewModel;

    public GenericStatusCallback(WorkoutListener workoutListener) {
        super();
        this.viewModel = workoutListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), viewModel.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or a null status makes this line throw, and the exception message is
            // what gets reported.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postApiErrorForClassWithContext(response.body().getStatus(), viewModel.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), viewModel.contextClassName,AppApplication.appContext, true);
        }
    }

}
