/*
 * Declares the form-encoded POST that submits a trainer's feedback text with the TrainerUserId;
 * the lowercase header names here match the capitalised ones used elsewhere, since HTTP header
 * names ignore case.
 */
package com.elsaro.trainerapp.viewmodel.feedback.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FeedbackInterface {

    @FormUrlEncoded
    @POST("fitness-center-info/trainer-feedback/")
    Call<BaseResponseDO> sendFeedback(@Header("authorization") String authorization,
                                      @Header("content-type") String contentType,
                                      @Field("Feedback") String feedback,
                                      @Field("TrainerUserId") String trainerUserId);
}
