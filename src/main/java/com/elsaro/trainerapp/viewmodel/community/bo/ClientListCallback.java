/*
 * Delivers client-list results. On "success" the response's data is posted as a
 * CommunityClientListDO success event, and other statuses go out as error responses. Failures are
 * reported unless the call was cancelled.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientListCallback implements Callback<BaseResponseDO> {
    public ClientListCallback(CommunityRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Any exception, including the null body of an unsuccessful HTTP reply, is caught and
        // reported against the static repository context.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CommunityClientListDO.class, response.body().getData());
            } else {
                CommonUtils.postErrorResponse(response.body(), CommunityRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            StringOps.reportErrorWithClassName(CommunityRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call also reaches onFailure; it is only logged, so cancelling produces no
        // error report.
        if (call.isCanceled()) {
            AppLog.logError("Following client list api cancel");
        } else {
            StringOps.reportErrorAndLog(CommunityRepository.context, t.getLocalizedMessage(), t);
        }
    }
}
