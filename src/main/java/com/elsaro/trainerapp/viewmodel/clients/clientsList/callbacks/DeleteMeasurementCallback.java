/*
 * Turns the delete-measurement answer into posts through CommonUtils. A "success" status posts the
 * body as a success event, and any other status posts the body as an error. A missing body or
 * status, or a failed call, posts the message instead. Every error path reads
 * ClientRepository.context statically, so it must be set before the answer arrives.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The repository argument is ignored; success posts the whole body as a BaseResponseDO event, and
 * errors are tagged with the static context's class name.
 */
public class DeleteMeasurementCallback implements Callback<BaseResponseDO> {

    public DeleteMeasurementCallback(ClientRepository viewModel) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // Posted under the BaseResponseDO key, which SubmitCheckListCallback and the
                // workout request callbacks also use, so subscribers cannot tell these answers
                // apart by type.
                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // Passes the full body so subscribers can read the server's error fields.
                CommonUtils.postErrorResponseWithContext(response.body(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
            }
        } catch (Exception e) {
            // Covers a null body or null status; this call also needs ClientRepository.context to
            // be non-null.
            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A failed call takes the same path as an unreadable body, carrying the throwable's
        // message and the same class-name tag.
        CommonUtils.postApiErrorForClassWithContext( t.getLocalizedMessage(), ClientRepository.context.getClass().getName(), ClientRepository.context, true);
    }
}
