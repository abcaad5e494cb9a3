/*
 * Retrofit service for sign-up. Both calls POST form-encoded fields to an endpoint path the caller
 * chooses at run time, with the auth key and content type passed as headers on each call. Every
 * reply is parsed into BaseResponseDO.
 */
package com.elsaro.trainerapp.viewmodel.signup.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SignUpInterface {

    /**
     * The whole path is the "extra" segment and encoded is true, so slashes in the argument stay
     * unescaped. A value like "a/b/" becomes a multi-segment path resolved against the client's
     * base URL.
     */
    @FormUrlEncoded
    @POST("{extra}")
    Call<BaseResponseDO> verifyTrainerCenter(@Path(value = "extra", encoded = true) String baseUrl,
                                             @Header("Authorization") String authKey,
                                             @Header("Content-Type") String contentType,
                                             @Field("Mobile") String mobile,
                                             @Field("VerifyCode") String verifyCode,
                                             @Field("ResendCode") String resendCode,
                                             @Field("AppType") String appType);

    /**
     * Field keys such as PassWord1, PassWord2 and IsdCode are sent exactly as spelled, and flags
     * like TermsOfUse and isSendOTP travel as strings.
     */
    @FormUrlEncoded
    @POST("{extra}")
    Call<BaseResponseDO> signUpForm(@Path(value = "extra", encoded = true) String baseUrl,
                                    @Header("Authorization") String authKey,
                                    @Header("Content-Type") String contentType,
                                    @Field("FirstName") String FirstName,
                                    @Field("LastName") String LastName,
                                    @Field("Email") String email,
                                    @Field("Mobile") String mobile ,
                                    @Field("PassWord1") String password,
                                    @Field("PassWord2") String confirmPassword,
                                    @Field("TermsOfUse") String term,
                                    @Field("PromoCode") String inviteCode,
                                    @Field("IsdCode") String ISDCode,
                                    @Field("isSendOTP") String isSendOTP);
}
