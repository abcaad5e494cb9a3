/*
 * Retrofit service for the trainer sign-in side. It declares four form-encoded POST requests:
 * three send a mobile number to request an OTP, check a code, and set a new password, and a fourth
 * logs in with mobile and password. Each method only builds a Call<BaseResponseDO>; nothing is
 * sent until the caller enqueues or executes it. Every reply is parsed into that same response
 * type.
 */
package com.elsaro.trainerapp.viewmodel.signin.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SignInInterface {

    /**
     * The auth key and content type are supplied per call rather than by the client, so every
     * caller must pass them in.
     */
    @FormUrlEncoded
    @POST("forgot-password/")
    Call<BaseResponseDO> getOTPNo(@Header("Authorization") String auth_key,
                                  @Header("content-type") String contentType,
                                  @Field("Mobile") String mobileNo,
                                  @Field("isSendOTP") String isSendOTP);

    @FormUrlEncoded
    @POST("verify-otp/")
    Call<BaseResponseDO> verifyOTPNo(@Header("Authorization") String authKey,
                                     @Header("content-type") String contentType,
                                     @Field("Mobile") String mobileNo,
                                     @Field("OTPCode") String otpCode);

    @FormUrlEncoded
    @POST("change-password/")
    Call<BaseResponseDO> newPassword(@Header("Authorization") String authKey,
                                     @Header("content-type") String contentType,
                                     @Field("Mobile") String mobileNo,
                                     @Field("Password") String newPassword,
                                     @Field("ConfirmPassword") String confirmPassword);

    /**
     * The header name is lowercase here; HTTP header names are case-insensitive, so it reaches the
     * server as the same Authorization header the other calls use.
     */
    @FormUrlEncoded
    @POST("trainer-login/")
    Call<BaseResponseDO> getTrainerProfile(@Header("authorization") String auth_key,
                                           @Header("content-type") String contentType,
                                           @Field("TrainerMobile") String TrainerMobile,
                                           @Field("TrainerPassword") String TrainerPassword);
}
