/*
 * Retrofit service with one form-encoded POST to check-trainer-features/ that sends the trainer
 * id, app version and app type as form fields and parses the reply into BaseResponseDO.
 */
package com.elsaro.trainerapp.viewmodel.home.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HomeInterface {

    /**
     * No request is made until the returned Call is enqueued or executed.
     */
    @FormUrlEncoded
    @POST("check-trainer-features/")
    Call<BaseResponseDO> featuresCheck(@Header("authorization") String authorization,
                                       @Header("content-type") String contentType,
                                       @Field("TrainerId") String trainerId,
                                       @Field("AppVersion") String AppVersion,
                                       @Field("AppType") String appType
    );

}
