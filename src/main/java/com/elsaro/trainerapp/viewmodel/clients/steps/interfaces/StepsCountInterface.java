/*
 * Declares the single Retrofit endpoint for step counts: a form-encoded POST to
 * step-count-tracker/ for one customer over a start and end date. The reply is the common
 * BaseResponseDO, whose data StepsCountCallback parses into StepsCountDO.
 */
package com.elsaro.trainerapp.viewmodel.clients.steps.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface StepsCountInterface {

    @FormUrlEncoded
    @POST("step-count-tracker/")
    Call<BaseResponseDO> stepsCountTracker(@Header("authorization") String auth,
                                           @Header("content-type") String contentType,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("StartDate") String startDate,
                                           @Field("EndDate") String endDate);
}
