/*
 * Handles a rules reply: on "success" the data is posted as an array event whose type,
 * List<FCRulesDO>, comes from FCRulesTypeToken, and any other status posts the body as an error.
 * Exceptions while reading the body, such as from a null body on an HTTP error, and transport
 * failures are reported to StringOps with the repository's context.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCRulesCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for its appContext, both to tag errors and to pass to StringOps.
     */
    public final FitnessCenterRepository manager;

    public FCRulesCallback(FitnessCenterRepository manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")){
                FCRulesTypeToken fc = new FCRulesTypeToken(this);
                CommonUtils.postArrayEvent(fc.getType(), response.body().getData());
            } else {
                // Errors use the class name of the context of the repository that made the call.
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
