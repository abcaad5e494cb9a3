/*
 * Posts a customer's personal-training data under PersonalTrainingDO.class when the status is
 * exactly "success". Error statuses, exceptions and transport failures are only logged, so nothing
 * is posted for them.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalTrainingCallback implements Callback<BaseResponseDO> {

    public PersonalTrainingCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData is logged before the status is read, so a null body throws here and just its
            // message is logged.
            AppLog.logError("Customer PT "+ response.body().getData());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PersonalTrainingDO.class, response.body().getData());
            } else {
                AppLog.logError("Event Personal Training failed");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }
}
