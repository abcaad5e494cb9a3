/*
 * Handles the check-in status reply the same way as CheckinCallback: a "success" status posts the
 * data as a CheckinDO success event, and any other status, exception or failure is posted as an
 * error tagged with the repository's className.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinStatusCallback implements Callback<BaseResponseDO> {

    /**
     * Only its className is read, and that value was fixed once in the repository's constructor.
     */
    public final FitnessCenterRepository manager;

    public CheckinStatusCallback(FitnessCenterRepository repository) {
        this.manager = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(CheckinDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), manager.className);
            }
        }catch (Exception ex){
            // Exception messages and transport failures take the same route, both going to
            // postApiErrorForClass with the same class tag.
            CommonUtils.postApiErrorForClass(ex.getLocalizedMessage(), manager.className);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClass(t.getLocalizedMessage(), manager.className);
    }
}
