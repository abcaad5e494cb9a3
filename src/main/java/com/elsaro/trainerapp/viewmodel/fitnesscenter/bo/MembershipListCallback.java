/*
 * Handles the membership list reply: on "success" the data is posted as a MembershipListDO success
 * event, and otherwise the body is posted as an error together with the repository's context and a
 * true flag. Exceptions while reading or converting the data, and network failures, take the same
 * context-carrying error path.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.fitnesscenter.MembershipListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipListCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public MembershipListCallback(FitnessCenterRepository manager){
        this.manager = manager;

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws in this log call, before any event is posted.
            AppLog.logError("FcMembership "+ response.body().getData());
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(MembershipListDO.class, response.body().getData());
                // Converts the data to JSON and back into a MembershipListDO after the success
                // event has already been posted, so if Gson cannot map the data the catch block
                // posts an error as well.
                Gson gson = new Gson();
                String s = gson.toJson(response.body().getData());
                MembershipListDO mldo = gson.fromJson(s, MembershipListDO.class);
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), manager.appContext.getClass().getName(), manager.appContext, true);
            }
        }catch (Exception ex){
            CommonUtils.postApiErrorForClassWithContext(ex.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), manager.appContext.getClass().getName(), manager.appContext, true);
    }
}
