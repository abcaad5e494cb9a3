/*
 * Delivers the trainer's diet plan list as an app-wide event tagged with the className of the
 * TrainerDietPlanBO. On "success" the data part of the body is posted as a DietPlanListDO success
 * event. A non-success status posts the body as an error response. Exceptions while reading the
 * body post their message as an API error. A failure caused by cancelling the call is only logged.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the trainer diet plan list api response
 *
 */
public class DietPlanListCallback implements Callback<BaseResponseDO> {

    public final TrainerDietPlanBO dietViewModel;

    public DietPlanListCallback(TrainerDietPlanBO dietPlanListener) {
        super();
        this.dietViewModel = dietPlanListener;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call ends up in onFailure too. Checking isCanceled keeps an intentional
        // cancel from showing up as an API error event.
        if (call.isCanceled()) {
            AppLog.logError("Diet Plan request was cancelled");
        } else {
            CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), dietViewModel.className, AppApplication.appContext, true);
            AppLog.logError(t.getLocalizedMessage());

        }
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {


        try {
            // body() is dereferenced while logging, so a null body throws here and the catch block
            // reports the exception message.
            AppLog.logError("Trainer Diet Plan List " + response.body().getData());


            if (response.body().getStatus().equals("success")) {
                // The data part is posted as it is, with DietPlanListDO.class as the event key.
                // This callback does not convert it into that type.
                CommonUtils.postSuccessEvent(DietPlanListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), dietViewModel.className, AppApplication.appContext, true);
            }


        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), dietViewModel.className, AppApplication.appContext, true);
        }

    }

}
