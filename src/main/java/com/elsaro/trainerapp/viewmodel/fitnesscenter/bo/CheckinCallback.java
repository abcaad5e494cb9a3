/*
 * Turns a check-in reply into an event: a "success" status posts the data as a CheckinDO success
 * event, and every other outcome posts an error tagged with the repository's className. Unlike the
 * callbacks that read appContext, this one uses the className captured when the repository was
 * built, so it never touches the context at reply time.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public CheckinCallback(FitnessCenterRepository repository) {
        // Keeping the repository ties the error tag to the screen that made the call.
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
            // Also reached when the body or its status is null, because the dereference throws
            // before the branch is chosen.
            CommonUtils.postApiErrorForClass(ex.getLocalizedMessage(), manager.className);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClass(t.getLocalizedMessage(), manager.className);
    }
}
