/*
 * Retrofit service with one form-encoded POST to device-token/ that sends a trainer user id and a
 * device token and parses the reply into BaseResponseDO. TokenSender enqueues this call.
 */
package com.elsaro.trainerapp.viewmodel.notification.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NotificationInterface {
    @FormUrlEncoded
    @POST("device-token/")
    Call<BaseResponseDO> sendTokenToServer(@Header("authorization") String authorization,
                                           @Header("content-type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("DeviceToken") String token);
}
