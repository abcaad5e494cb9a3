package com.elsaro.trainerapp.viewmodel.home.bo;

import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the features-check response into a success or error event. Relies on HomeBo.className having
 * been set before the response arrives.
 */
public class FeaturesCheckCallback implements Callback<BaseResponseDO> {
    /**
     * The HomeBo argument is not stored.
     */
    public FeaturesCheckCallback(HomeBo bo) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, as on a non-2xx response, throws here and lands in the catch below.
        try { // Tries to convert the response from server
            AppLog.logError(response.body().toString());
            // Only the exact lowercase string "success" counts as success.
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(FeaturesDO.class, response.body().getData());
            } else {
                // Errors are tagged with the class name of the screen last stored in HomeBo.
                CommonUtils.postErrorResponse(response.body(), HomeBo.className);
            }
        } catch (Exception e) { // Any conversion error
            CommonUtils.postApiErrorForClass(e.getLocalizedMessage(), HomeBo.className);
        }
    }

    /**
     * Called for transport failures, not for server error statuses.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) { // Any network error
        CommonUtils.postApiErrorForClass(t.getLocalizedMessage(), HomeBo.className);
        AppLog.logError(t.getLocalizedMessage());
    }
}
