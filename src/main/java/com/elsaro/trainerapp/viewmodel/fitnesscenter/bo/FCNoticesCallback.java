/*
 * Handles a notices reply by posting the data as a List<FCNoticesDO> array event when the status
 * is "success", and by posting the body as an error tagged with the context's class name
 * otherwise. The generic list type comes from FCNoticesTypeToken, because Gson needs a TypeToken
 * subclass to keep the list's element type at runtime. Exceptions and failures go to StringOps
 * with the context.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.android.tools.r8.StringOps;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCNoticesCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterRepository manager;

    public FCNoticesCallback(FitnessCenterRepository manager){
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")){
                // A new token is made for each reply; getType gives the parameterised
                // List<FCNoticesDO>, not a raw List.
                FCNoticesTypeToken noticesTypeToken = new FCNoticesTypeToken(this);
                CommonUtils.postArrayEvent(noticesTypeToken.getType(), response.body().getData());
            } else {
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
