/*
 * Posts personal-training info under PersonalTrainingDO.class on a "success" status, the same
 * class PersonalTrainingCallback uses. Anything that distinguishes events only by that class sees
 * the two requests alike. Failures of any kind are only logged.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalTrainingInfoCallback implements Callback<BaseResponseDO> {

    public PersonalTrainingInfoCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on this line before the status check and ends as a logged
            // message.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(PersonalTrainingDO.class, response.body().getData());
            } else {
                // An error status is logged at debug level, while exceptions and transport
                // failures use error level.
                AppLog.logDebug("Event Tracking failed");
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
