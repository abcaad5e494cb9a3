/*
 * Routes the checklist submission answer through CommonUtils. A "success" status posts the body
 * under the BaseResponseDO key, and any other status posts the body as an error. A null body, a
 * null status or a failed call posts the message instead. Every error path reads the static
 * ClientRepository.context, which must be non-null by then.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for submitting an appointment checklist (submit-checklist-form/). Success posts the
 * whole body as a BaseResponseDO event; errors are tagged with the static context's class name.
 */
public class SubmitCheckListCallback implements Callback<BaseResponseDO> {

    /**
     * The repository is not kept.
     */
    public SubmitCheckListCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging dereferences the body first, so a null body from an HTTP error code throws
            // here and goes to the catch.
            AppLog.logError("Submit checklist " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // Same key as DeleteMeasurementCallback's success, so a subscriber to
                // BaseResponseDO cannot tell which request finished.
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }
        } catch (Exception e) {
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
