/*
 * Publishes checklist data: on status "success" the body's data goes to
 * CommonUtils.postSuccessEvent under CheckListDO.class. Error statuses go to
 * postErrorResponseWithContext, and exceptions or network failures go to
 * postApiErrorForClassWithContext. Both error paths are tagged with the class name of the static
 * ClientRepository.context, so that field must be non-null whenever a reply arrives.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.model.clients.checkList.CheckListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListCallback implements Callback<BaseResponseDO> {

    public CheckListCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The whole body is logged before its status is read, so a null body throws here and
            // takes the catch path.
            AppLog.logError("Checklist "+ response.body().toString());
            if (response.body().getStatus().equals("success")) {
                CommonUtils.postSuccessEvent(CheckListDO.class, response.body().getData());

            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context,true);
            }

        } catch (Exception e) {
            // If ClientRepository.context is null, getClass() throws again inside this catch and
            // the exception leaves onResponse.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(),  ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
