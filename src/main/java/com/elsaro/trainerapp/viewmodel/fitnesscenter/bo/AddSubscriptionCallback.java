/*
 * Receives the result of FitnessCenterRepository.addSubscription and turns it into events: on a
 * "success" status the data field is posted as an AddSubscriptionDO success event, and otherwise
 * the whole body is posted as an error. Any exception while reading the body, including a null
 * body, and any network failure are passed to StringOps along with the repository's context.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.clients.subscription.AddSubscriptionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSubscriptionCallback implements Callback<BaseResponseDO> {

    /**
     * Kept so the calling screen's context can still be reached when the reply arrives.
     */
    public final FitnessCenterRepository manager;

    public AddSubscriptionCallback(FitnessCenterRepository manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging comes before the status check, so a null body throws here first.
            AppLog.logError("Add Subscription "+ response.body().getData());
            if (response.body().getStatus().equals("success")){
                CommonUtils.postSuccessEvent(AddSubscriptionDO.class, response.body().getData());
            } else {
                // Errors are keyed by the class name of the context of the repository that made
                // the call.
                CommonUtils.postErrorResponse(response.body(), manager.appContext.getClass().getName());
            }
        }catch (Exception ex){
            StringOps.reportErrorWithClassName(manager.appContext, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringOps.reportErrorWithClassName(manager.appContext, t.getLocalizedMessage());
    }
}
